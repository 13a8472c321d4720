package unnamed;

/** The base of the app's activities; the saved language comes from ToolbarHost. */
public class BaseActivity extends ToolbarHost {
}
