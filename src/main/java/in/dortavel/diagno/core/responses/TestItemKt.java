/*
 * Converts a TestItem into a TestModel, passing code through as the model's third constructor
 * argument and mapping any ExtraData with ExtraDataKt.mapToModel.
 */
package in.dortavel.diagno.core.responses;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.eval.Condition;

import org.jetbrains.annotations.NotNull;

public final class TestItemKt {

    @Keep
    @NotNull
    public static TestModel mapToModel (@NotNull TestItem testItem, int code){
        String id = testItem.getId();
        String testType = testItem.getType();
        Long maxTimeInMilles = testItem.getMaxTimeInMilles();
        Long expInMilles = testItem.getResultDelayInMillis();
        ExtraData extraData = testItem.getExtraData();
        // No extra data gives a null ExtraDataModel rather than an empty one.
        ExtraDataModel data = extraData != null ? ExtraDataKt.mapToModel(extraData) : null;
        // The expression is wrapped in a new Condition on each call.
        return new TestModel(id, new Condition(testItem.getExpression(), null, 2, null), code, testType, maxTimeInMilles, expInMilles, data);
    }
}
