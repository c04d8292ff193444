/*
 * Tests two table editors: the map editor's round trip and null handling, and the copy cloneVector
 * makes of nested Vectors.
 */
package com.l2fprod.common.propertysheet.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.l2fprod.common.propertysheet.DefaultProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

public class TableEditorsTest {
    @Test
    public void mapEditorKeepsOrderAndReadsNullAsEmpty() {
        DefaultProperty p = new DefaultProperty();
        p.setDisplayName("Map");
        p.setType(Map.class);
        MapPropertyEditor editor = new MapPropertyEditor();
        editor.setProperty(p);

        // A LinkedHashMap with keys inserted out of alphabetical order shows whether the editor
        // keeps insertion order.
        Map mp = new LinkedHashMap();
        mp.put("b", "2");
        mp.put("a", "1");
        mp.put("c", "3");
        editor.setValue(mp);
        Map mpRead = (Map) editor.getValue();
        assertEquals(mp, mpRead);
        assertEquals(Arrays.asList("b", "a", "c"), new ArrayList(mpRead.keySet()));

        // null is read back as an empty map, not null.
        editor.setValue(null);
        assertTrue(((Map) editor.getValue()).isEmpty());
    }

    @Test
    public void cloneVectorCopiesNestedVectorsAndSharesLeaves() {
        Object objLeaf = new Object();
        Vector vtRow = new Vector();
        vtRow.add(objLeaf);
        Vector vt = new Vector();
        vt.add(vtRow);

        // cloneVector copies the nested row Vector but keeps the very same leaf object.
        Vector vtClone = VectorTablePropertyEditor.JButtonEditor.cloneVector(vt);
        assertEquals(vt, vtClone);
        Vector vtCloneRow = (Vector) vtClone.get(0);
        assertNotSame(vtRow, vtCloneRow);
        assertSame(objLeaf, vtCloneRow.get(0));
        // Growing the cloned row leaves the original row at one element, so the two rows are
        // separate objects.
        vtCloneRow.add("x");
        assertEquals(1, vtRow.size());
    }
}
