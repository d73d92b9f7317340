package in.dortavel.diagno.sensors.ui;

/**
 * Bindable variable ids of this module's bindings, in the order of its mapper's name table.
 */
public class BR {
  public static final int _all = 0;

  public static final int currentLifecycleOwner = 1;

  public static final int groupModel = 2;

  public static final int groupUiModel = 3;

  public static final int model = 4;

  public static final int subTitle = 5;

  public static final int testUIModel = 6;

  public static final int testViewModel = 7;

  public static final int title = 8;

  public static final int uiModel = 9;

  public static final int viewModel = 10;
}
