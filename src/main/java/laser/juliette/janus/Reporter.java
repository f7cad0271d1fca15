package laser.juliette.janus;

/**
 * The standard debugging framework for all juliette software.
 */
public class Reporter {

	/**
	 * The base for Properties names to set debug flags.
	 */
	private static final String propbase = "laser.juliette.janus.debug.";

	/**
	 * The name for the Janus component.
	 */
	private static final String compbase = "JANUS";

	/**
	 * The debugging level for entering a procedure.
	 */
	public static final int ENTRY = 1;

	/**
	 * The debugging level for returning from a procedure.
	 */
	public static final int RETURN = 2;

	/**
	 * Usually for reporting progress in a longer running procedure.
	 */
	public static final int PROGRESS = 3;

	/**
	 * Issues a message if the given debugging level is requested.
	 * 
	 * @param component
	 * @param level
	 * @param message
	 */
	public static void report(final String component, final int level,
			final String message) {
		// The level is read on every call, so a changed system property takes effect at once.
		// Unset means 0 and prints nothing. For example, laser.juliette.janus.debug.engine=2
		// prints ENTRY and RETURN but not PROGRESS. A non-numeric value throws
		// NumberFormatException.
		final int reportinglevel = Integer.parseInt(System.getProperty(Reporter.propbase + component, "0"));
		if (level <= reportinglevel)
			System.out.println(Reporter.compbase + '(' + component + ')'
					+ ":::" + Thread.currentThread().getName() + ":::"
					+ System.currentTimeMillis() + ":::" + " " + message);
	}

	/**
	 * 
	 * Returns the requested debugging level.
	 * 
	 * @param component
	 * @return the debugging level set for the component
	 */
	public static int getLevel(final String component) {
		// This is parsed the same way as in report, so unset means 0.
		return Integer.parseInt(System.getProperty(Reporter.propbase
				+ component, "0"));
	}

}
