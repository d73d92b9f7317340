/*
 * Holds a defect report decoded from JSON by Gson, with one integer per defect category, such as
 * cracks, dents, scuffs, scratches, burnt pixels or water damage. Gson fills the properties
 * straight from the response, and callers read them as plain values.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from dropping or renaming the class and its fields, which Gson finds by
 * reflection. Each SerializedName key must match the JSON exactly, so renaming a property is
 * harmless but editing a key breaks decoding. Because no constructor takes zero arguments, Gson
 * skips the constructor, so a missing key leaves that Int at 0.
 */
@Keep
data class DefectMap(
    @SerializedName("cracks_on_bessel_area")
    val cracksOnBesselArea: Int,
    @SerializedName("cracks_on_display_area")
    val cracksOnDisplayArea: Int,
    @SerializedName("cracks_on_left_side_panel")
    val cracksOnLeftSidePanel: Int,
    @SerializedName("damaged_charging_port_on_left_side_panel")
    val damagedChargingPortOnLeftSidePanel: Int,
    @SerializedName("dents")
    val dents: Int,
    @SerializedName("dents_on_left_side")
    val dentsOnLeftSide: Int,
    @SerializedName("dents_on_left_side_panel")
    val dentsOnLeftSidePanel: Int,
    @SerializedName("missing_or_damaged_power_button_on_left_side_panel")
    val missingOrDamagedPowerButtonOnLeftSidePanel: Int,
    @SerializedName("missing_or_damaged_sim_card_tray_on_left_side_pane")
    val missingOrDamagedSimCardTrayOnLeftSidePane: Int,
    @SerializedName("missing_or_damaged_volume_button_on_left_side_pane")
    val missingOrDamagedVolumeButtonOnLeftSidePane: Int,
    @SerializedName("phone_bent_on_left_side")
    val phoneBentOnLeftSide: Int,
    @SerializedName("scuffs_on_left_side")
    val scuffsOnLeftSide: Int,
    @SerializedName("scuffs_on_left_side_panel")
    val scuffsOnLeftSidePanel: Int,
    @SerializedName("torn_edges")
    val tornEdges: Int,
    @SerializedName("visible_burnt_pixel")
    val visibleBurntPixel: Int,
    @SerializedName("visible_discoloration")
    val visibleDiscoloration: Int,
    @SerializedName("visible_line")
    val visibleLine: Int,
    @SerializedName("visible_scratches")
    val visibleScratches: Int,
    @SerializedName("visible_scratches_on_left_side")
    val visibleScratchesOnLeftSide: Int,
    @SerializedName("visible_scratches_on_left_side_panel")
    val visibleScratchesOnLeftSidePanel: Int,
    @SerializedName("visible_spots")
    val visibleSpots: Int,
    @SerializedName("visible_water_damage")
    val visibleWaterDamage: Int
)
