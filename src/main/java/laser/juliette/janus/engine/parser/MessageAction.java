/*
 * Action that builds an object from the rule context and sends it through the factory's sender; a
 * non-Serializable result fails the cast.
 */
package laser.juliette.janus.engine.parser;

import java.io.Serializable;

import laser.juliette.message.Sender;
import laser.juliette.message.SenderFactory;

public class MessageAction extends Action {
  private InstanceConstructor msg;

  MessageAction(InstanceConstructor msg) {
    this.msg = msg;
  }

  void fire(RuleContext context) throws Exception {
    Sender sender = SenderFactory.getSender();
    sender.send((Serializable)msg.create(context));
  }
}
