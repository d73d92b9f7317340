package in.dortavel.diagno.longduration.ui;

/**
 * Bindable variable ids of this module's bindings, in the order of its mapper's name table.
 */
public class BR {
  public static final int _all = 0;

  public static final int currentLifecycleOwner = 1;

  public static final int currentStatus = 2;

  public static final int groupModel = 3;

  public static final int groupUiModel = 4;

  public static final int iconSrc = 5;

  public static final int label = 6;

  public static final int model = 7;

  public static final int subTitle = 8;

  public static final int testUIModel = 9;

  public static final int testViewModel = 10;

  public static final int title = 11;

  public static final int uiModel = 12;

  public static final int viewModel = 13;
}
