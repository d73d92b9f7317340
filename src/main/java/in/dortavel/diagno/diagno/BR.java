/*
 * Holds the integer ids that data-binding code uses in setVariable and notifyPropertyChanged to
 * name a bindable variable. The ids 1 to 27 follow the names' alphabetical order.
 */
package in.dortavel.diagno.diagno;

/**
 * Bindable variable ids of this module's bindings, in the order of its mapper's name table.
 */
public class BR {
  /**
   * Id 0 stands for every property at once: notifying with it refreshes all the binding
   * expressions of a binding.
   */
  public static final int _all = 0;

  /**
   * Each constant's value is its position in the sorted name list, so code and layouts must be
   * built against the same list.
   */
  public static final int automaticViewModel = 1;

  public static final int cellIcon = 2;

  public static final int currentLifecycleOwner = 3;

  public static final int currentStatus = 4;

  public static final int dropdownList = 5;

  public static final int groupModel = 6;

  public static final int groupUiModel = 7;

  public static final int groupViewModels = 8;

  public static final int iconSrc = 9;

  public static final int isAutomaticTestEmpty = 10;

  public static final int isStarted = 11;

  public static final int item = 12;

  public static final int label = 13;

  public static final int model = 14;

  public static final int mtBgColor = 15;

  public static final int percentage = 16;

  public static final int progress = 17;

  public static final int remainingTime = 18;

  public static final int selectedDropdownValue = 19;

  public static final int showDropdownSelection = 20;

  public static final int subTitle = 21;

  public static final int testUIModel = 22;

  public static final int testViewModel = 23;

  public static final int title = 24;

  public static final int touchIcon = 25;

  public static final int uiModel = 26;

  /**
   * The highest id, 27, is also the number of named variables.
   */
  public static final int viewModel = 27;
}
