/*
 * Empty final class with no fields or methods of its own.
 */
package com.zenlevel.mileno.model;

public final class CarPositionsResponseKt {}
