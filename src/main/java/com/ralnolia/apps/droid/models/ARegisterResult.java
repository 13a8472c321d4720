/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ralnolia.apps.droid.models;

public class ARegisterResult {

}
