package laser.juliette.janus.protocol;

import org.junit.Assert;
import org.junit.Test;

public class AttributeBlockTest {

  /**
   * Names are stored trimmed, so a name with spaces around it is the trimmed name.
   */
  @Test
  public void nameWithSpacesIsTheTrimmedAttribute() {
    AttributeBlock block = new AttributeBlock();
    block.setInt("id", 1);
    try {
      block.setString(" id ", "x");
      Assert.fail("no WrongAttributeTypeException");
    } catch (WrongAttributeTypeException e) {
    }
    Assert.assertEquals(0, block.setInt(" id ", 2));
    Assert.assertEquals(2, block.getInt(" id "));
  }
}
