package laser.juliette.janus.engine.parser;

import java.util.List;

import laser.juliette.janus.Reporter;
import laser.juliette.janus.engine.Engine;
import laser.juliette.janus.exception.ProtocolException;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.ProtocolEvent;

/*
 * Representation of a Janus binding. A binding consists of a list of states
 * that implement an instance of a Janus protocol. The engine initially enters
 * the first state in the list, which should be the initial state.
 */
public class Binding
{
  private Protocol protocol;

  private List<BindingState> states;

  private BindingState current;

  private BindingContext context;

  Binding(Protocol protocol, List<BindingState> states)
  {
    this.protocol = protocol;
    this.states = states;
  }

  public Protocol getProtocol()
  {
    return protocol;
  }

  /**
   * The first state in the list is the initial state; an empty list throws.
   */
  public String getInitialState()
  {
    return states.get(0).getName();
  }

  public void initialize(Engine engine, AttributeBlock parameters)
  {
    // A new context is made on each initialize and shared by every state entered afterwards.
    context = new BindingContext(engine, this);
    current = findState(getInitialState());
    current.enter(parameters, context);

    Reporter.report("engine", Reporter.ENTRY,
        "Binding has current state " + current);
  }

  public void handleEvent(ProtocolEvent event) throws ProtocolException
  {
    try
    {
      Transition next = current.handleEvent(event);

      // The handling state's rule context supplies the values for the transition parameters.
      changeState(next, current.getRuleContext());
    }
    catch (ProtocolException e)
    {
      // A protocol error, such as an event the current state has no rule for, reaches the sender.
      throw e;
    }
    catch (Exception e)
    {
      // Any other failure, such as a transition to an unknown state, also reaches the sender.
      throw new ProtocolException(e);
    }
    finally
    {
      Reporter.report("engine", Reporter.ENTRY,
          "Binding has next state " + current);
    }
  }

  void changeState(Transition transition, RuleContext rulecontext)
      throws Exception
  {
    // A null transition keeps the binding in its current state.
    if (transition != null)
    {
      // The old state exits before parameters are resolved, and they are resolved before the new
      // state is entered.
      current.exit();

      AttributeBlock parameters = transition.resolveParameters(rulecontext);

      current = findState(transition.getName());

      current.enter(parameters, context);
    }
  }

  BindingState findState(String name)
  {
    for (BindingState state : states)
    {
      if (name.equals(state.getName()))
      {
        return state;
      }
    }

    Reporter.report("engine", Reporter.ENTRY,
        "Binding does not have state with name " + name);
    // An unknown state name fails at run time, not when the binding is parsed.
    throw new RuntimeException("state " + name + " not found");
  }

  public void terminate()
  {
    // Only exits the current state; no further state is entered.
    current.exit();

    Reporter.report("engine", Reporter.ENTRY,
        "Binding has terminal state " + current);
  }

}
