package callback2;

public interface CallDetectionListener {
   void onCallDetection();

   void onComponentOnOff(DefectStatusViewHolder component, boolean enabled, int position);
}
