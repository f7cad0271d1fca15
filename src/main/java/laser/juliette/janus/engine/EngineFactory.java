package laser.juliette.janus.engine;

import java.io.IOException;
import java.io.Reader;

import laser.juliette.janus.engine.parser.BindingReader;
import laser.juliette.janus.engine.parser.ParseError;
import laser.juliette.janus.exception.EngineCreationException;
import laser.juliette.janus.protocol.AttributeBlock;

/**
 * The static factory for <code>Engine</code> instances.
 */
public class EngineFactory {

	/**
	 * Creates an Engine with the binding read from the given reader,
	 * configured with the given clientinterface.
	 * 
	 * @param clientinterface
	 *            the ClientInterfaceAdapter the engine sends events to
	 * @param binding
	 * @param arguments
	 * @return the created Engine
	 * @throws EngineCreationException
	 */
	public static Engine createEngine(
			final ClientInterfaceAdapter clientinterface,
			final Reader binding, final AttributeBlock arguments) throws EngineCreationException {
		try {
			// The whole binding is parsed before the engine is built, so a parse failure leaves no
			// partly constructed engine. The reader is not closed here.
			return new EngineImplementation(clientinterface,
					BindingReader.read(binding), arguments);
		} catch (final IOException e) {
			// The original message and cause are kept, so callers see a single exception type for
			// both I/O and parse failures.
			throw new EngineCreationException(e.getMessage(), e);
		} catch (final ParseError e) {
			throw new EngineCreationException(e.getMessage(), e);
		}
	}

}
