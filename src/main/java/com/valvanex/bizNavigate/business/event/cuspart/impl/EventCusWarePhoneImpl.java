/*
 * Empty implementation of IEventCusWarePhone that adds no fields or methods.
 */
package com.valvanex.bizNavigate.business.event.cuspart.impl;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusWarePhone;

public class EventCusWarePhoneImpl implements IEventCusWarePhone {

}
