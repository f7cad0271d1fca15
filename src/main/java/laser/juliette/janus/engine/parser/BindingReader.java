/*
 * Parses binding text into a Binding with the ANTLR-generated Janus lexer and parser. It also
 * offers a command line that turns a binding file into generated protocol source.
 */
package laser.juliette.janus.engine.parser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.antlr.runtime.ANTLRReaderStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

public class BindingReader
{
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
      System.out.println(parser.getErrorMessage(e, JanusParser.tokenNames));
      throw new ParseError(parser
          .getErrorMessage(e, JanusParser.tokenNames), e);
    }
  }

  /**
   * Reads the binding file named first and generates its protocol's event classes and
   * EventFactory in the folder named second.
   */
  public static void main(String[] args) throws IOException, ParseError
  {
    // Exits with status 2 unless exactly two arguments are given.
    if (args.length != 2)
    {
      System.err.println("usage: BindingReader <binding file> <output folder>");
      System.exit(2);
    }
    read(new FileReader(args[0])).getProtocol().generate(new File(args[1]));
  }
}
