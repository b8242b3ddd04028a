package app.game.ui;

public class PackageNameHolder {

  /**
   * The app's store id, read once at class load from the package of its activities.
   */
  public static final String packageName = com.renlazo.unlockthelock.HomeScreenActivity.class.getPackage().getName();
}
