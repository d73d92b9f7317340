/*
 * Both mapping methods start by turning the response's top-level event actions into EventUIModel
 * entries, keeping each id, the configuration's type and a converted config. mapGroups builds one
 * GroupUIModel per group and links each event-action item of every group and test to a top-level
 * entry through AppLog.attachEvent. It also appends each test to the group whose id matches the
 * test's group id. mapTests does the same linking for tests only and returns them as a flat list.
 * Every lookup is a linear scan, and the first match wins.
 */
package in.dortavel.diagno.ui.base.mapper;

import kotlin.collections.CollectionsKt;

import log.AppLog;

import async.AsyncHandler;

import kotlin.jvm.internal.Intrinsics;

import theme.AppTheme;

import rounding.FloatRounder;

import androidx.annotation.Keep;

import in.dortavel.diagno.ui.base.models.EventConfigModel;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.models.EventUIModel;
import in.dortavel.diagno.ui.base.models.GroupUIModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.base.models.ThemeConfigModel;
import in.dortavel.diagno.ui.base.models.ThemeModel;
import in.dortavel.diagno.ui.base.response.DravoNorResponse;
import in.dortavel.diagno.ui.base.response.EventActionConfigItem;
import in.dortavel.diagno.ui.base.response.EventActionItem;
import in.dortavel.diagno.ui.base.response.EventConfiguration;
import in.dortavel.diagno.ui.base.response.GroupUIItem;
import in.dortavel.diagno.ui.base.response.TestUIItem;
import in.dortavel.diagno.ui.base.response.Theme;
import in.dortavel.diagno.ui.base.response.ThemeConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns a DravoNorResponse into UI models. Each event-action reference in a group or test is
 * linked to the top-level event action with the same id.
 */
@Keep
public final class UIDataMapper {
    /**
     * Never returns null: with no group list the result is empty, and groups keep the order of the
     * response.
     */
    @NotNull public final List<GroupUIModel> mapGroups(@NotNull DravoNorResponse diagnoResponse) {
        ArrayList<GroupUIModel> list = new ArrayList<>();
        ArrayList<EventActionItem> eventActionList = diagnoResponse.getEventActionList();
        ArrayList<EventUIModel> eventModels;
        if (eventActionList != null) {
            // collectionSizeOrDefault gives the real size for a collection and 10 otherwise, so
            // this list is presized exactly.
            eventModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventActionList, 10));
            for (EventActionItem item : eventActionList) {
                Integer id = item.getId();
                EventConfiguration eventConfiguration = item.getEventConfiguration();
                String type = eventConfiguration != null ? eventConfiguration.getType() : null;
                EventConfiguration configuration = item.getEventConfiguration();
                EventConfigModel configModel;
                if (configuration != null) {
                    configModel = AsyncHandler.toEventConfigModel(configuration);
                } else {
                    // With no configuration, the type stays null, but the config becomes a model
                    // with all five fields null instead of null.
                    configModel = new EventConfigModel(null, null, null, null, null);
                }
                eventModels.add(new EventUIModel(id, type, configModel));
            }
        } else {
            // A null list here makes every later lookup pass null to attachEvent.
            eventModels = null;
        }

        ArrayList<GroupUIItem> groupList = diagnoResponse.getGroupList();
        if (groupList != null) {
            for (GroupUIItem item : groupList) {
                // Group ids are kept as strings so tests can match them by groupId.toString(); for
                // example, id 7 becomes "7".
                String id = String.valueOf(item.getId());
                String title = item.getTitle();
                String subtitle = item.getSubtitle();
                Integer priority = item.getPriority();
                ThemeConfig themeConfig = item.getThemeConfig();
                ThemeConfigModel themeConfigModel;
                if (themeConfig != null) {
                    Theme darkTheme = themeConfig.getDarkTheme();
                    ThemeModel secondTheme = darkTheme != null ? AppTheme.toThemeModel(darkTheme) : null;
                    Theme lightTheme = themeConfig.getLightTheme();
                    ThemeModel firstTheme = lightTheme != null ? AppTheme.toThemeModel(lightTheme) : null;
                    // The light theme goes in first and the dark theme second; either one is null
                    // when the response lacks it.
                    themeConfigModel = new ThemeConfigModel(firstTheme, secondTheme);
                } else {
                    themeConfigModel = null;
                }

                Iterable<EventActionConfigItem> eventActionConfigs = item.getEventActionList();
                ArrayList<EventUIItemModel> itemModels;
                if (eventActionConfigs != null) {
                    itemModels = new ArrayList<>();
                    for (EventActionConfigItem configItem : eventActionConfigs) {
                        EventUIItemModel itemModel;
                        // Config items without an event action item are dropped, not added as
                        // null, so itemModels can be shorter than the response list.
                        if (configItem.getEventActionItem() == null) {
                            itemModel = null;
                        } else {
                            int eventActionId = configItem.getEventActionItem().getId();
                            String event = configItem.getEvent();
                            EventConfiguration configuration = configItem.getEventActionItem().getEventConfiguration();
                            EventConfigModel configModel;
                            if (configuration != null) {
                                configModel = AsyncHandler.toEventConfigModel(configuration);
                            } else {
                                configModel = new EventConfigModel(null, null, null, null, null);
                            }
                            itemModel = new EventUIItemModel(eventActionId, event, configModel, null);
                        }
                        if (itemModel != null) {
                            itemModels.add(itemModel);
                        }
                    }
                } else {
                    itemModels = null;
                }

                Boolean autoNext = item.isAutoNext();
                // mask 128 leaves the eighth argument at its default value
                GroupUIModel groupModel = new GroupUIModel(id, title, subtitle, priority, themeConfigModel, itemModels,
                        autoNext, null, 128, null);
                // Linking uses the list read back from the group model. For each item, the first
                // top-level entry with a non-null id equal to eventActionId is used; for example,
                // id 3 against top-level ids [1, 3, 3] takes the second entry. An item with no
                // match is passed with null.
                Iterable<EventUIItemModel> groupEventActions = groupModel.getEventActionList();
                if (groupEventActions != null) {
                    for (EventUIItemModel itemModel : groupEventActions) {
                        EventUIModel eventModel = null;
                        if (eventModels != null) {
                            for (EventUIModel candidate : eventModels) {
                                Integer candidateId = candidate.getId();
                                if (candidateId != null && candidateId.intValue() == itemModel.getEventActionId()) {
                                    eventModel = candidate;
                                    break;
                                }
                            }
                        }
                        AppLog.attachEvent(itemModel, eventModel);
                    }
                }
                list.add(groupModel);
            }
        }

        ArrayList<TestUIItem> testList = diagnoResponse.getTestList();
        if (testList != null) {
            for (TestUIItem testUIItem : testList) {
                // Each test's event-action items are linked by the same first-match rule as the
                // group items above.
                TestUIModel testUIModel = FloatRounder.toTestUIModel(testUIItem);
                Iterable<EventUIItemModel> testEventActions = testUIModel.getEventActionList();
                if (testEventActions != null) {
                    for (EventUIItemModel element : testEventActions) {
                        EventUIModel eventModel = null;
                        if (eventModels != null) {
                            for (EventUIModel candidate : eventModels) {
                                Integer candidateId = candidate.getId();
                                if (candidateId != null && candidateId.intValue() == element.getEventActionId()) {
                                    eventModel = candidate;
                                    break;
                                }
                            }
                        }
                        AppLog.attachEvent(element, eventModel);
                    }
                }

                Integer groupId = testUIItem.getGroupId();
                // String.valueOf never gives null, so a test with no group id matches no group and
                // is left out of the result.
                String groupKey = groupId != null ? groupId.toString() : null;
                GroupUIModel groupModel = null;
                // If two groups share an id, only the first gets the test.
                for (GroupUIModel candidate : list) {
                    if (Intrinsics.areEqual(candidate.getId(), groupKey)) {
                        groupModel = candidate;
                        break;
                    }
                }

                // A group's test list is created only when its first test arrives, so a group with
                // no tests keeps the list it was built with.
                if (groupModel != null && groupModel.getTestList() == null) {
                    groupModel.setTestList(new ArrayList<>());
                }

                if (groupModel != null) {
                    ArrayList<TestUIModel> groupTests = groupModel.getTestList();
                    if (groupTests != null) {
                        // Tests are appended in response order.
                        groupTests.add(testUIModel);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns null when the response has no test list, and otherwise one model per test in
     * response order; groups play no part.
     */
    @Nullable public final List<TestUIModel> mapTests(@NotNull DravoNorResponse diagnoResponse) {
        ArrayList<EventActionItem> eventActionList = diagnoResponse.getEventActionList();
        ArrayList<EventUIModel> eventModels;
        if (eventActionList != null) {
            // Presized exactly, as the top-level event actions are in mapGroups.
            eventModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventActionList, 10));
            for (EventActionItem item : eventActionList) {
                Integer id = item.getId();
                EventConfiguration eventConfiguration = item.getEventConfiguration();
                String type = eventConfiguration != null ? eventConfiguration.getType() : null;
                EventConfiguration configuration = item.getEventConfiguration();
                EventConfigModel configModel;
                if (configuration != null) {
                    configModel = AsyncHandler.toEventConfigModel(configuration);
                } else {
                    configModel = new EventConfigModel(null, null, null, null, null);
                }
                eventModels.add(new EventUIModel(id, type, configModel));
            }
        } else {
            eventModels = null;
        }

        ArrayList<TestUIItem> testList = diagnoResponse.getTestList();
        if (testList != null) {
            ArrayList<TestUIModel> testModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(testList, 10));
            for (TestUIItem item : testList) {
                // The same conversion and first-match linking as in mapGroups, but the test is not
                // placed in any group.
                TestUIModel testUIModel = FloatRounder.toTestUIModel(item);
                Iterable<EventUIItemModel> testEventActions = testUIModel.getEventActionList();
                if (testEventActions != null) {
                    for (EventUIItemModel element : testEventActions) {
                        EventUIModel eventModel = null;
                        if (eventModels != null) {
                            for (EventUIModel candidate : eventModels) {
                                Integer candidateId = candidate.getId();
                                if (candidateId != null && candidateId.intValue() == element.getEventActionId()) {
                                    eventModel = candidate;
                                    break;
                                }
                            }
                        }
                        AppLog.attachEvent(element, eventModel);
                    }
                }
                testModels.add(testUIModel);
            }
            // An empty test list in the response gives an empty list, not null.
            return testModels;
        }

        return null;
    }
}
