/*
 * Wraps the parsed argument list of a call; getList returns the wrapped list itself.
 */
package laser.juliette.janus.engine.parser;

import java.util.List;

public class ArgumentList
{
  private List<Argument> args;

  ArgumentList(List<Argument> args)
  {
    this.args = args;
  }

  List<Argument> getList()
  {
    return args;
  }
}
