package laser.juliette.janus.protocol;

/**
 * Unchecked, so setters that throw it need not declare it. Catch blocks for
 * NoSuchAttributeException do not catch it.
 */
public class WrongAttributeTypeException extends IllegalArgumentException{
	/**
	 * Calls the superclass constructor
	 */
	public WrongAttributeTypeException() {
		super();
	}

	/**
	 * Calls the superclass constructor
	 */
	public WrongAttributeTypeException(String s) {
		super(s);
	}

	/**
	 * Calls the superclass constructor
	 */
	public WrongAttributeTypeException(Throwable cause) {
		super(cause);
	}

	/**
	 * Calls the superclass constructor
	 * @param message message of the exception
	 * @param cause cause of the exception
	 */
	public WrongAttributeTypeException(String message, Throwable cause) {
		super(message, cause);
	};

	/**
	 * Makes an exception with a standard message decribing the problem
	 * @param attribute the wrongly typed attribute
	 * @param wrongType the type expected
	 * @param actualType the actual type of the attribute
	 */
	public WrongAttributeTypeException(String attribute,
			AttributeBlock.AttributeType wrongType,
			AttributeBlock.AttributeType actualType) {
		// wrongType is the type the caller asked for and actualType the stored one. setInt on a
		// string attribute x gives "Called for x as a INTEGER but was declared as a STRING".
		super("Called for " + attribute + " as a " + wrongType.toString()
				+ " but was declared as a " + actualType.toString());
	}
}
