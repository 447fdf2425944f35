// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package gg.squire.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc
{
	String name();

	int priority() default 0;

	boolean blocking() default false;
}
