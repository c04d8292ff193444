/*
 * Factory that builds a ThreadParameter from name, value, type and definition, in constructor
 * order.
 */
package com.meldevel.thread;

public class ParameterUtil {
    public static ThreadParameter createParameter(String strName, Object objValue, int iType, String strDefinition) {
        return new ThreadParameter(strName, objValue, iType, strDefinition);
    }
}
