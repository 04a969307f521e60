/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnozo.musician.datalayer;

public class DataLayer {
}
