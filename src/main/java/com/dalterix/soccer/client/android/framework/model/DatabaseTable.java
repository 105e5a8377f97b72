/*
 * Lists database tables, joined views and a few special result shapes, each paired with a fixed
 * integer code given at construction and kept in the final value field.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum DatabaseTable {
	DBTable_Category(1),
	DBTable_SubCategory(2),
	DBTable_Exercise(3),
	DBTable_Pratice(4),
	DBTable_PraticeLabel(5),
	DBTable_ExerciseSubCategoryAssoc(6),
	DBTable_PraticeTemplate(7),
	DBTable_Season(8),
	DBTable_PraticeExerciseAssoc(9),
	DBTable_PracticeTemplateExerciseAssoc(10),
	DBTable_Game(11),
	ExerciseSubCategoryAssoc_InnerJoin_SubCategory(12),
	ExerciseSubCategoryAssoc_InnerJoin_SubCategory_PURCHASES(13),
	/**
	 * The codes skip 14 and 27, so a constant's code is not its position; lookups must compare the
	 * stored value.
	 */
	DBTable_ExerciseAuthor(15),
	DBTable_InAppProduts(16),
	DBTable_History(17),
	DBTable_Player(18),
	DBTable_PlayerNotes(19),
	DBTable_Position(20),
	DBTable_GamePlayerNotes(21),
	DBTable_PlayerSeasonHistory(22),
	DBTable_PlayerImagesAssoc(23),
	DBTable_Images(24),
	DBTable_GameEvent(25),
	DBTable_GameEventPlayers(26),
	DBTable_ExerciseLanguage(28),
	DBTable_PlayerExerciseAssoc(29),
	DBTable_PlayerPositionAssoc(30),
	DBTable_AdHocImageSeasonAssoc(31),
	DBTable_PlayerMetric(32),
	DBTable_PlayerMetricAssoc(33),
	DBTable_ConfigurationKeys(34),
	DBTable_Competition(35),
	DBTable_PlayerPracticeFault(36),
    DBTable_MenOfTheGame(37),

	/**
	 * The codes for these last entries sit apart from the table range, at 10000, 999 and 1000.
	 */
	DBTable_DYNAMIC_BINDING(10000),

	DBTableStatEntityEvent(999),
    OneColOfStrings(1000);
	
	private final int value;

    private DatabaseTable(int value) {
        this.value = value;
    }
}
