package com.meldevel.thread;

/**
 * One column of a parameter table. Type 2 is a text of at most definition characters; other
 * types are plain text.
 */
public class ThreadParameter {
    private String mstrName;

    private Object mobjValue;

    private int miType;

    /**
     * Kept as text, e.g. "5" for a type-2 column of at most five characters; the example passes an
     * empty string for type 1.
     */
    private String mstrDefinition;

    /**
     * No checks: null or non-numeric values are stored as given.
     */
    public ThreadParameter(String strName, Object objValue, int iType, String strDefinition) {
        mstrName = strName;
        mobjValue = objValue;
        miType = iType;
        mstrDefinition = strDefinition;
    }

    public String getName() {
        return mstrName;
    }

    public Object getValue() {
        return mobjValue;
    }

    public int getType() {
        return miType;
    }

    public String getDefinition() {
        return mstrDefinition;
    }
}
