package app.game.ui;

public class PackageNameHolder {

  /**
   * This is read once at class load from this class's own package, which here is "app.game.ui".
   */
  public static final String packageName = PackageNameHolder.class.getPackage().getName();
}
