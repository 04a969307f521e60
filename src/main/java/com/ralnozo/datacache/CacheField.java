/*
 * Marker annotation for fields, recorded in class files but not readable by reflection at run
 * time.
 */
package com.ralnozo.datacache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface CacheField {}
