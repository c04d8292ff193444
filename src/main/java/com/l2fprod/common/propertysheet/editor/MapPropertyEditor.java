/*
 * Edits a Map property as a two-column Name/Value table through the package's table button.
 * setValue turns each map entry into a two-element row Vector in iteration order. getValue
 * rebuilds a LinkedHashMap from those rows, so row order is kept and a later row with the same
 * name overwrites an earlier one. initEditor must run first, since both accessors cast the editor
 * field.
 */
package com.l2fprod.common.propertysheet.editor;

import com.l2fprod.common.propertysheet.Property;
import com.meldevel.thread.ParameterUtil;
import com.meldevel.thread.ThreadParameter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class MapPropertyEditor extends AbstractPropertyEditor {
    @Override
    public void initEditor() {
        ThreadParameter tpName = ParameterUtil.createParameter( "Name", "", 2, "100" );
        ThreadParameter tpValue = ParameterUtil.createParameter( "Value", "", 2, "4000" );
        Property property = getProperty();
        Vector vtDefinition = new Vector();
        vtDefinition.add( tpName );
        vtDefinition.add( tpValue );
        // The property's display name is passed as the thread-name argument, and no parent
        // component is given.
        editor = new JButtonEditor( this, null, true, property.getDisplayName(), vtDefinition );
    }

    @Override
    public Object getValue() {
        // A null stored value is kept as an empty Vector, so it reads back as an empty map.
        Vector vt = (Vector) ((JButtonEditor) editor).getValue();
        Map mp = new LinkedHashMap();
        Iterator it = vt.iterator();
        while( it.hasNext() ) {
            Vector vtRow = (Vector) it.next();
            // Each row needs at least two elements: index 0 becomes the key and index 1 the value.
            mp.put( vtRow.get(0), vtRow.get(1) );
        }
        return mp;
    }

    @Override
    public void setValue(Object value) {
        if (value == null) {
            ((JButtonEditor) editor).setValue( null );
        } else {
            Vector vt = new Vector();
            Iterator it = ((Map) value).entrySet().iterator();
            while( it.hasNext() ) {
                Map.Entry e = (Map.Entry) it.next();
                Vector vtRow = new Vector();
                vtRow.add( e.getKey() );
                vtRow.add( e.getValue() );
                vt.add( vtRow );
            }
            ((JButtonEditor) editor).setValue( vt );
        }
    }
}
