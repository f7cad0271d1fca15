package laser.juliette.janus.engine.parser;

import java.io.IOException;
import java.io.Reader;

import org.antlr.runtime.ANTLRReaderStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

public class BindingReader
{
  /**
   * Parses a whole binding from the reader; syntax errors become a ParseError carrying the
   * parser's message.
   */
  public static Binding read(Reader in) throws IOException, ParseError
  {
    JanusLexer lexer = new JanusLexer(new ANTLRReaderStream(in));
    CommonTokenStream tokens = new CommonTokenStream(lexer);
    JanusParser parser = new JanusParser(tokens);
    try
    {
      return parser.binding();
    }
    catch (RecognitionException e)
    {
      // The message is also printed to standard output before throwing.
      System.out.println(parser.getErrorMessage(e, JanusParser.tokenNames));
      throw new ParseError(parser
          .getErrorMessage(e, JanusParser.tokenNames), e);
    }
  }
}
