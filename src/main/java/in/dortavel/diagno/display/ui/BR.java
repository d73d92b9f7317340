/*
 * Gives each bindable variable of the display module a fixed int id, counted from 0 in
 * alphabetical order with no gaps. An id holds only in this module: currentLifecycleOwner is 2
 * here but 1 in the sensors BR.
 */
package in.dortavel.diagno.display.ui;

/**
 * Bindable variable ids of this module's bindings, in the order of its mapper's name table.
 */
public class BR {
  /**
   * In data binding, 0 stands for every property, so notifying it refreshes all bound expressions.
   */
  public static final int _all = 0;

  public static final int cellIcon = 1;

  public static final int currentLifecycleOwner = 2;

  public static final int dropdownList = 3;

  public static final int groupModel = 4;

  public static final int groupUiModel = 5;

  public static final int isStarted = 6;

  public static final int model = 7;

  public static final int mtBgColor = 8;

  public static final int remainingTime = 9;

  public static final int selectedDropdownValue = 10;

  public static final int showDropdownSelection = 11;

  public static final int subTitle = 12;

  public static final int testUIModel = 13;

  public static final int testViewModel = 14;

  public static final int title = 15;

  public static final int touchIcon = 16;

  public static final int uiModel = 17;

  public static final int viewModel = 18;
}
