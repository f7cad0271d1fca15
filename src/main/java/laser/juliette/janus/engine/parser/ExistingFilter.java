/*
 * Filter that asks not to be registered and keeps every default from FilterExpression.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.janus.Reporter;

public class ExistingFilter extends FilterExpression
{
	public ExistingFilter () {
		Reporter.report("engine",Reporter.ENTRY,"Constructed ExistingFilter.");
	}
	
	boolean shouldRegister() {
		return false;
	}
}
