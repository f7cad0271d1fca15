package laser.juliette.janus.protocol;

/**
 * This is the representation of protocol events recognised by the engine.
 *
 * <p>Apart from the generic <tt>AttributeBlock</tt> attributes, this class allows the
 * developer to add class attributes to the <tt>ProtocolEvent</tt> objects.</p>
 */
public final class ProtocolEvent extends AttributeBlock {
	/**
	 * Stays null until set. The no-argument and block constructors never set it.
	 */
	protected String eventClass;
	
	/** 
	 * Creates a new event with an empty name and no attributes.
	 */
	public ProtocolEvent() {
	}
	
	/** 
	 * Creates a new event of the given class with no attributes.
	 * @param eventClass	an event class
	 */
	public ProtocolEvent(String eventClass) {
		// The implicit AttributeBlock() call has already created the empty maps before the class
		// is set.
		this.setEventClass(eventClass);
	}
	
	/**
	 * Creates an event that inherits the attributes of an <tt>AttributeBlock</tt>.
	 *
	 * <p><b>Note:</b> a shallow copy of the <tt>AttributeBlock</tt> is created.</p>
	 *
	 * @param block		an attribute Block
	 */
	public ProtocolEvent(AttributeBlock block) {
		// Only attributes are copied. The event class stays null even when block is a
		// ProtocolEvent.
		super(block);
	}

	/**
	 * Returns the name of the event.
	 * @return 	The name of the event.
	 */
	public String getEventClass() {
		return eventClass;
	}

	/**
	 * Assigns a name to the event class
	 * @param name	Name of the event.
	 */
	public void setEventClass(String name) {
		this.eventClass = name;
	}
}
