/*
 * Empty marker interface: it declares no methods, so implementing it adds no behaviour.
 */
package com.l2fprod.common.propertysheet.datatype;

public interface CustomData {
    
}
