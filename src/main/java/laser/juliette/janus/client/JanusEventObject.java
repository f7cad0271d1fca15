package laser.juliette.janus.client;

import java.util.EventObject;

/**
 * The <code>JanusEventObject</code> abstraction represents an in-memory object
 * embodying an in-Janus protocol event. Each supporting JUSE type will override
 * with a more specific subclass.
 */
public abstract class JanusEventObject extends EventObject {

	/**
	 * A fixed serial id keeps serialized forms readable after compatible changes to this class.
	 */
	private static final long serialVersionUID = 4914469203549651782L;

	/**
	 * Constructor. Allows no source to be specified, but if used the <code>source</code> must be set separately by
	 * calling the setEventObjectSource method.
	 */
	public JanusEventObject() {
		// This placeholder is used because EventObject rejects a null source. Replace it through
		// setEventObjectSource.
		super("No source specified");		
	}

	/**
	 * Constructor with the necessary <code>JanusInterface</code>.
	 * 
	 * @param source
	 */
	public JanusEventObject(final Object source) {
		super(source);
	}

	/**
	 * Effectively setting the <code>source</code> initialized in the constructor. This method is meant to be
	 * called by subclass constructors that do not know the source when the first <code>super</code> call is made.
	 */
	public void setEventObjectSource(final Object source) {
		// This writes EventObject's transient field, so the source is not kept through
		// serialization.
		this.source = source;
	}
	

}
