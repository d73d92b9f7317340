package app.diagno.resume;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;

import java.util.ArrayList;

public abstract class ViewModelFilter {
   public BaseGroupViewModel group;

   /**
    * Returns the models in list whose status matches states. An implementation may return null.
    */
   public abstract ArrayList filter(ArrayList list, DiagnoState[] states);

   /** Told when a filter pass leaves no next test (the group then ends). */
   public NextEventListener listener;
}
