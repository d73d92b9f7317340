/*
 * Holds one diagnostic test's identity, result data and display hints as a value object.
 * Construction rejects a null testId or testStatus, and copy builds a changed instance from an
 * existing one, choosing some fields by bit flags. equals and hashCode cover the eleven
 * constructor fields, including the mutable resultMasking, while the separately assigned testType
 * stays outside both. toString prints the fields together with three fixed entries that have no
 * backing field.
 */
package diagnostics2;

import hashing.HashHelper;

import helpers.FragmentUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.cec.screens.ParcelListHelper;

import util.StringConcatHelper;

public final class DiagnoTestInfo {
    public final String testName;
    public final String testId;
    /**
     * Unlike the other constructor fields this one is not final; equals and hashCode read it, so
     * changing it on an instance held in a hash-based collection changes that instance's hash.
     */
    public String resultMasking;
    public final Map resultKey;
    public final String overAllResult;
    public final Long executedAt;
    public final Long executedBy;
    public final TestStatus testStatus;
    public final String imgUrl;
    public final boolean isSkippable;
    public final String hintText;

    /**
     * Every parameter other than testId and testStatus may be null; those two are checked before
     * any field is set.
     */
    public DiagnoTestInfo(String testName, String testId, String resultMasking, Map resultKey, String overAllResult, Long executedAt, Long executedBy, TestStatus testStatus, String imgUrl, boolean isSkippable, String hintText) {
        Intrinsics.checkNotNullParameter(testId, "testId");
        Intrinsics.checkNotNullParameter(testStatus, "testStatus");
        this.testName = testName;
        this.testId = testId;
        this.resultMasking = resultMasking;
        this.resultKey = resultKey;
        this.overAllResult = overAllResult;
        this.executedAt = executedAt;
        this.executedBy = executedBy;
        this.testStatus = testStatus;
        this.imgUrl = imgUrl;
        this.isSkippable = isSkippable;
        this.hintText = hintText;
    }

    /**
     * A set bit keeps the source value and a clear bit takes the argument: 0x20 resultKey, 0x40
     * overAllResult, 0x80 executedAt, 0x100 executedBy. With flags 0x120 the copy keeps the
     * source's resultKey and executedBy but takes overAllResult and executedAt from the arguments.
     * testStatus always comes from the argument, the other six fields always come from the source,
     * and testType is not carried over.
     */
    public static DiagnoTestInfo copy(DiagnoTestInfo diagnoTestInfo, LinkedHashMap linkedHashMap, String overAllResult, Long executedAt, Long executedBy, TestStatus testStatus, int flags) {
        String testName = diagnoTestInfo.testName;
        String testId = diagnoTestInfo.testId;
        String resultMasking = diagnoTestInfo.resultMasking;
        Map resultKey = (flags & 0x20) != 0 ? diagnoTestInfo.resultKey : linkedHashMap;
        overAllResult = (flags & 0x40) != 0 ? diagnoTestInfo.overAllResult : overAllResult;
        executedAt = (flags & 0x80) != 0 ? diagnoTestInfo.executedAt : executedAt;
        executedBy = (flags & 0x100) != 0 ? diagnoTestInfo.executedBy : executedBy;
        String imgUrl = diagnoTestInfo.imgUrl;
        boolean isSkippable = diagnoTestInfo.isSkippable;
        String hintText = diagnoTestInfo.hintText;
        // testId comes from the source, which its own constructor already checked; the check that
        // can fail here is on the testStatus argument.
        Intrinsics.checkNotNullParameter(testId, "testId");
        Intrinsics.checkNotNullParameter(testStatus, "testStatus");
        return new DiagnoTestInfo(testName, testId, resultMasking, resultKey, overAllResult, executedAt, executedBy, testStatus, imgUrl, isSkippable, hintText);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnoTestInfo)) {
            return false;
        }
        DiagnoTestInfo diagnoTestInfo = (DiagnoTestInfo) other;
        // Fields are compared in declaration order with null-safe equality, returning false at the
        // first mismatch.
        if (!Intrinsics.areEqual(this.testName, diagnoTestInfo.testName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testId, diagnoTestInfo.testId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultMasking, diagnoTestInfo.resultMasking)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultKey, diagnoTestInfo.resultKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overAllResult, diagnoTestInfo.overAllResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.executedAt, diagnoTestInfo.executedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.executedBy, diagnoTestInfo.executedBy)) {
            return false;
        }
        // testStatus is compared by reference, not with equals.
        if (this.testStatus != diagnoTestInfo.testStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, diagnoTestInfo.imgUrl)) {
            return false;
        }
        return this.isSkippable == diagnoTestInfo.isSkippable && Intrinsics.areEqual(this.hintText, diagnoTestInfo.hintText);
    }

    @Override
    public final int hashCode() {
        // A null testName, accepted by the constructor and equals, hashes as 0.
        int iMixObject = FragmentUtilsKt.mixObject(FragmentUtilsKt.mixObject((this.testName == null ? 0 : this.testName.hashCode()) * 31, 961, this.testId), 961, this.resultMasking);
        Map resultKey = this.resultKey;
        int hashCode = (iMixObject + (resultKey == null ? 0 : resultKey.hashCode())) * 31;
        String overAllResult = this.overAllResult;
        int hashCode2 = (hashCode + (overAllResult == null ? 0 : overAllResult.hashCode())) * 31;
        Long executedAt = this.executedAt;
        int hashCode3 = (hashCode2 + (executedAt == null ? 0 : executedAt.hashCode())) * 31;
        Long executedBy = this.executedBy;
        // testStatus is hashed without a null check because both the constructor and copy reject
        // null for it.
        int hashCode4 = (this.testStatus.hashCode() + ((hashCode3 + (executedBy == null ? 0 : executedBy.hashCode())) * 31)) * 31;
        String imgUrl = this.imgUrl;
        // hintText is added last, after the running value has mixed in isSkippable and the
        // constant 60000, which also appears as maxTimeInMilles in toString; testType is not
        // hashed, so setting it later leaves the hash unchanged.
        return (this.hintText != null ? this.hintText.hashCode() : 0) + HashHelper.mixLong(HashHelper.mixBoolean((hashCode4 + (imgUrl != null ? imgUrl.hashCode() : 0)) * 31, 31, this.isSkippable), 31, 60000L);
    }

    @Override
    public final String toString() {
        // externalRefId=null here, performedBy= below and maxTimeInMilles=60000 are fixed text
        // with no matching field.
        StringBuilder sbStartBuilder = StringConcatHelper.startBuilder("DiagnoTestInfo(testName=", this.testName, ", testId=", this.testId, ", externalRefId=null, resultMasking=");
        String resultMasking = this.resultMasking;
        sbStartBuilder.append(resultMasking);

        Map resultKey = this.resultKey;
        String overAllResult = this.overAllResult;
        Long executedAt = this.executedAt;
        Long executedBy = this.executedBy;
        TestStatus testStatus = this.testStatus;
        String imgUrl = this.imgUrl;
        boolean isSkippable = this.isSkippable;
        String hintText = this.hintText;
        sbStartBuilder.append(", performedBy=, resultKey=");
        sbStartBuilder.append(resultKey);
        sbStartBuilder.append(", overAllResult=");
        sbStartBuilder.append(overAllResult);
        sbStartBuilder.append(", executedAt=");
        sbStartBuilder.append(executedAt);
        sbStartBuilder.append(", executedBy=");
        sbStartBuilder.append(executedBy);
        sbStartBuilder.append(", testStatus=");
        sbStartBuilder.append(testStatus);
        sbStartBuilder.append(", imgUrl=");
        sbStartBuilder.append(imgUrl);
        sbStartBuilder.append(", isSkippable=");
        sbStartBuilder.append(isSkippable);
        sbStartBuilder.append(", maxTimeInMilles=60000, hintText=");
        return ParcelListHelper.build(sbStartBuilder, hintText, ")");
    }

    /**
     * Short code of the test from TestTypeRegistry, set by TestListFragment after the list is
     * built; not part of equals or hashCode.
     */
    public String testType;
}
