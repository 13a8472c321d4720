package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCommandHandler {
  /**
   * Raw list. Entries must be CommandNames.fromName results for getCommand's contains check to
   * match.
   */
  public final List commands = new ArrayList<>();

  // Always throws: the message tells an unknown command from a known but unhandled one.
  public final JsValue getCommand(String command) {
    if (!commands.contains(CommandNames.fromName(command))) {
      throw new IllegalArgumentException("Command not supported");
    }

    throw new UnsupportedOperationException("Command not implemented: " + command);
  }

  public abstract JsValue execute(String cmd, JsCallContext ctx, List args);
}
