/*
 * Checks that BindingReader parses the example binding and exposes its protocol's events and
 * initial state. It also checks that malformed text fails with ParseError, both when read directly
 * and when EngineFactory builds an engine, where the ParseError becomes the cause of an
 * EngineCreationException.
 */
package laser.juliette.janus.engine.parser;

import java.io.InputStreamReader;
import java.io.StringReader;

import laser.juliette.janus.engine.EngineFactory;
import laser.juliette.janus.exception.EngineCreationException;
import laser.juliette.janus.protocol.AttributeBlock;

import org.junit.Assert;
import org.junit.Test;

public class BindingReaderTest {

  @Test
  public void readsExampleBinding() throws Exception {
    Binding binding = BindingReader.read(new InputStreamReader(
        getClass().getResourceAsStream("/demo.janus")));
    Assert.assertNotNull(binding.getProtocol().find("Offer"));
    Assert.assertEquals("idle", binding.getInitialState());
  }

  /**
   * The second binding lacks a ';' that ANTLR would otherwise insert to recover.
   */
  @Test
  public void syntaxErrorsFailTheRead() throws Exception {
    // The first text declares an event with no name.
    for (String text : new String[] { "protocol p { event }",
        "protocol p { event Foo { int i } } state a() {}" }) {
      try {
        BindingReader.read(new StringReader(text));
        Assert.fail("no ParseError for " + text);
      } catch (ParseError e) {
      }
    }
    try {
      // Only the wrapping of the parse failure is checked here, so the first argument is left
      // null.
      EngineFactory.createEngine(null, new StringReader("protocol p { event }"), new AttributeBlock());
      Assert.fail("no EngineCreationException");
    } catch (EngineCreationException e) {
      Assert.assertTrue(e.getCause() instanceof ParseError);
    }
  }
}
