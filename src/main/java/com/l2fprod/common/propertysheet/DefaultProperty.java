/*
 * A mutable Property that holds its display name, type and value exactly as set, and keeps user
 * data in a string-keyed map, so getUserdata returns null for any key never set.
 */
package com.l2fprod.common.propertysheet;

import java.util.HashMap;
import java.util.Map;

public class DefaultProperty implements Property {
    private String mstrDisplayName;
    private Class mType;
    private Object mValue;
    /**
     * A later setUserdata with the same key replaces the earlier value.
     */
    private Map mapUserdata = new HashMap();

    public String getDisplayName() {
        return mstrDisplayName;
    }

    public void setDisplayName(String displayName) {
        mstrDisplayName = displayName;
    }

    public Class getType() {
        return mType;
    }

    public void setType(Class type) {
        mType = type;
    }

    public Object getValue() {
        return mValue;
    }

    public void setValue(Object value) {
        mValue = value;
    }

    public Object getUserdata(String key) {
        return mapUserdata.get(key);
    }

    public void setUserdata(String key, Object value) {
        mapUserdata.put(key, value);
    }
}
