package laser.juliette.janus.engine.parser;

/**
 * One declared state parameter; a transition's arguments fill them by position.
 */
public class ParameterDeclaration {
  private String name;

  ParameterDeclaration(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
