/*
 * Declares an empty interface with no methods to implement.
 */
package com.valvanex.bizNavigate.business.event.cuspart;

public interface IEventCusWarePhone {

}
