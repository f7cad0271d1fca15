/*
 * Restricts a binding state to the agenda of one agent, named either by a literal or by a state
 * parameter. register looks the agenda up and attaches the listener, and keeps the agenda so
 * unregister can detach it later. collect returns every item on that agenda, and filter keeps only
 * the items whose agenda equals it. The agenda is looked up again through AgendaManager on each
 * call, and AMS failures are printed rather than thrown.
 */
package laser.juliette.janus.engine.parser;

import java.util.HashSet;
import java.util.Set;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.Agenda;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaListener;
import laser.juliette.ams.AgendaManager;
import laser.juliette.janus.Reporter;
import laser.juliette.janus.protocol.AttributeBlock;

public class AgendaFilter extends FilterExpression
{

  /**
   * Literal or parameter identifier that names the agent whose agenda is used.
   */
  private Argument name;

  /**
   * Set by register and read by unregister; it stays null until a register succeeds.
   */
  private Agenda agenda;

  AgendaFilter(Argument name)
  {
    this.name = name;
    // nameValue only feeds the log message and stays null for other argument kinds.
    String nameValue = null;
    if (name instanceof StringLiteral)
    {
      nameValue = ((StringLiteral) name).getValue();
    }
    else if (name instanceof Identifier)
    {
      nameValue = ((Identifier) name).getValue();
    }
    Reporter.report("engine", Reporter.ENTRY,
        "Constructed AgendaFilter with name " + nameValue);
  }

  /**
   * Always true, so a combining filter registers this one.
   */
  boolean shouldRegister()
  {
    return true;
  }

  public void register(AgendaListener listener, AttributeBlock parameters)
  {
    try
    {
      agenda = getAgenda(name, parameters);
      Reporter.report("engine", Reporter.ENTRY,
          "Retrieved agenda " + agenda + " with name " + agenda.getName());
      agenda.addAgendaListener(listener);
      Reporter.report("engine", Reporter.ENTRY, "Added AgendaListener "
          + listener);
    }
    catch (AMSException e)
    {
      e.printStackTrace();
    }
  }

  void unregister(AgendaListener listener)
  {
    try
    {
      // A failed register left no agenda to remove the listener from.
      if (agenda != null)
        agenda.removeAgendaListener(listener);
    }
    catch (AMSException e)
    {
      e.printStackTrace();
    }
  }

  private Agenda getAgenda(Argument name, AttributeBlock parameters)
      throws AMSException
  {
    String agent = resolve(name, parameters);
    Reporter.report("engine", Reporter.ENTRY,
        "Getting Agenda in AgendaFilter for agent " + agent);
    return AgendaManager.getAgendaFactory().getAgenda(agent, null);
  }

  /**
   * A StringLiteral is used as written, minus one pair of surrounding double quotes, so "bob" in
   * quotes becomes bob; a one-character value such as a lone quote is left as it is. An Identifier
   * is looked up as a string in the parameters, and any other argument yields null.
   */
  private String resolve(Argument name, AttributeBlock parameters)
  {
    if (name instanceof StringLiteral)
    {
      String toReturn = ((StringLiteral) name).getValue();
      if (toReturn != null && toReturn.length() > 1 && toReturn.startsWith("\"")
          && toReturn.endsWith("\""))
      {
        toReturn = toReturn.substring(1, toReturn.length() - 1);
      }

      return toReturn;
    }
    else if (name instanceof Identifier)
    {
      return parameters.getString(((Identifier) name).getValue());
    }

    return null;
  }

  Set<AgendaItem> collect(AttributeBlock parameters)
  {
    try
    {
      return getAgenda(name, parameters).items();
    }
    catch (AMSException e)
    {
      // On failure the error is printed and collect returns no items.
      e.printStackTrace();
    }
    return new HashSet<AgendaItem>();
  }

  /**
   * Keeps the items whose own agenda equals the agenda resolved at this moment. An item whose
   * comparison throws is printed and dropped, and an empty input gives an empty set.
   */
  Set<AgendaItem> filter(AttributeBlock parameters, Set<AgendaItem> items)
  {
    Set<AgendaItem> result = new HashSet<AgendaItem>();

    Reporter.report("engine", Reporter.ENTRY,
        "AgendaFilter applying to items " + items);

    for (AgendaItem item : items)
    {
      Reporter.report("engine", Reporter.ENTRY,
          "AgendaFilter applying to item " + item);

      try
      {
        if (item.getAgenda().equals(getAgenda(name, parameters)))
        {
          Reporter.report("engine", Reporter.ENTRY, "AgendaFilter accepted "
              + "item " + item + " associated with step name "
              + item.getStep().getName());

          result.add(item);
        }
      }
      catch (AMSException e)
      {
        e.printStackTrace();
      }
    }

    return result;
  }

}
