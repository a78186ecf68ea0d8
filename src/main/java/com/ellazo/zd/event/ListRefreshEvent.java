/*
 * Declares an empty class; instances carry no data beyond their type.
 */
package com.ellazo.zd.event;

public class ListRefreshEvent {
}
