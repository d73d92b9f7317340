/*
 * Builds group models from a diagnosis response. First it makes one model per response group,
 * keyed by the group id as a string, with a Condition built from the group's expression. Then it
 * maps each test and adds it to the model whose key equals what getGroupId returns for that test's
 * id. A test whose group id matches no model is dropped. The output keeps the order of the
 * response's group list.
 */
package in.dortavel.diagno.core.mapper;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.models.GroupModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.eval.Condition;
import in.dortavel.diagno.core.responses.DiagnoResponse;
import in.dortavel.diagno.core.responses.GroupItem;
import in.dortavel.diagno.core.responses.TestItem;
import in.dortavel.diagno.core.responses.TestItemKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@Keep
public final class DataMapper {
  @NotNull
  public static final DataMapper INSTANCE;

  /**
   * Linear scan that returns the first group with the given id, or null for a null list or no
   * match. Because map passes the same list it is iterating, groups that share an id all take the
   * first one's parallel flag.
   */
  private final GroupItem getGroupUIItem(List<GroupItem> groupList, int id) {
    if (groupList == null) {
      return null;
    } else {
      GroupItem found = null;
      Iterator iterator = groupList.iterator();

      Object element;
      do {
        if (!iterator.hasNext()) {
          return found;
        }

        element = iterator.next();
      } while (((GroupItem) element).getId() != id);

      found = (GroupItem) element;
      return found;
    }
  }

  @NotNull
  public final ArrayList<GroupModel> map(@NotNull DiagnoResponse diagnoResponse, @NotNull Function1 getGroupId) {
    ArrayList<GroupModel> models = new ArrayList<>();
    List<GroupItem> groupList = diagnoResponse.getGroupList();
    if (groupList != null) {
      for (GroupItem item : groupList) {
        int id = item.getId();
        GroupItem groupUIItem = INSTANCE.getGroupUIItem(diagnoResponse.getGroupList(), id);
        String groupKey = String.valueOf(id);
        Boolean parallelExecution = groupUIItem != null ? groupUIItem.isParallelExecution() : null;
        // Mask 4 leaves the group's test list at its default value.
        models.add(new GroupModel(groupKey, new Condition(item.getExpression(), null, 2, null), null, parallelExecution, 4, null));
      }
    }

    List<TestItem> testList = diagnoResponse.getTestList();
    if (testList != null) {
      for (TestItem item : testList) {
        Integer retryCount = diagnoResponse.getRetryCount();
        // When the response gives no retry count, each test is mapped with 2.
        TestModel testModel = TestItemKt.mapToModel(item, retryCount != null ? retryCount : 2);
        // If getGroupId returns "7" for this test's id, the test joins the model built from group
        // id 7.
        String groupId = (String) getGroupId.invoke(item.getId());

        GroupModel groupModel = null;
        for (GroupModel model : models) {
          // Model keys come from String.valueOf and are never null, so a null group id matches
          // nothing and the test is skipped.
          if (Objects.equals(model.getId(), groupId)) {
            groupModel = model;
            break;
          }
        }

        // A group's test list is created the first time a test is assigned to it. Groups with no
        // tests keep whatever list the model was built with.
        if ((groupModel != null ? groupModel.getTestList() : null) == null && groupModel != null) {
          groupModel.setTestList(new ArrayList<>());
        }

        if (groupModel != null) {
          List<TestModel> tests = groupModel.getTestList();
          if (tests != null) {
            ((ArrayList<TestModel>) tests).add(testModel);
          }
        }
      }
    }

    return models;
  }

  private DataMapper() {
  }

  static {
    INSTANCE = new DataMapper();
  }
}
