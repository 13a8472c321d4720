package com.ralnolia.apps.droid.models;

/**
 * A detail line of a Product.
 */
public class ProductDetails {
}
