/*
 * Checked exception that carries a parse failure message with the ANTLR recognition exception as
 * its cause.
 */
package laser.juliette.janus.engine.parser;

import org.antlr.runtime.RecognitionException;

public class ParseError extends Exception {
  private static final long serialVersionUID = 8593963682586899445L;

  public ParseError(String message, RecognitionException cause) {
    super(message, cause);
  }
}
