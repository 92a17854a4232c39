/*
 * Marks BaseActivity fields for view binding. RUNTIME retention lets reflection read the
 * annotation while the app runs, and only fields may carry it.
 */
package com.ralnevio.linchengguiyang.core.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a field of a BaseActivity to the view with this id once the content is set; with click,
 * the view's clicks go to widgetClick.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
	int id();

	/**
	 * Clicks are not routed unless this is set.
	 */
	boolean click() default false;
}
