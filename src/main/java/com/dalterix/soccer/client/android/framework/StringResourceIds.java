/*
 * Maps the string resources the client shows onto named int constants. Each one copies the field
 * of the same name in the generated R.string class of this package, so code can pass a resource id
 * around instead of text. There are no methods, no shared state and no required call order. Each
 * field is assigned once, when the class is initialized, and an id becomes words only when someone
 * holding a Context looks it up through Context.getString or Resources.getString. Fields sit in
 * loose blocks by screen or feature. The run from CalendarVC_ALERT_FirstChooseOneDay to the end is
 * sorted by name in ASCII order.
 */
package com.dalterix.soccer.client.android.framework;

/**
 * Declared final so no subclass can add or shadow constants, and every member is static, so
 * nothing here depends on an instance. R is named without an import, so the compiler resolves it
 * to the R class in this same package. If the application's resource package moves, every
 * initializer stops compiling until R is found again. A field's value is an opaque resource id:
 * printing it shows a number, not a label.
 */
public final class StringResourceIds {
	
	//Ressources 
	public static final int ModelRessource_PlayerPosition_Goalkeeper = R.string.ModelRessource_PlayerPosition_Goalkeeper;
	/**
	 * Positions from goalkeeper through striker fill this run, nineteen ids counting the
	 * goalkeeper field just above. No array or enum ties them together, so a position picker needs
	 * its own ordered collection; declaration order here has no runtime meaning. Android can
	 * renumber resource ids when resources change between builds. A saved player position should
	 * therefore be stored as a stable key of its own and mapped back to one of these ids only for
	 * display.
	 */
	public static final int ModelRessource_PlayerPosition_Sweeper = R.string.ModelRessource_PlayerPosition_Sweeper ;
	public static final int ModelRessource_PlayerPosition_CentreBack = R.string.ModelRessource_PlayerPosition_CentreBack;
	public static final int ModelRessource_PlayerPosition_RightBack = R.string.ModelRessource_PlayerPosition_RightBack ;
	public static final int ModelRessource_PlayerPosition_LeftBack = R.string.ModelRessource_PlayerPosition_LeftBack;
	public static final int ModelRessource_PlayerPosition_RightWingback = R.string.ModelRessource_PlayerPosition_RightWingback ;
	public static final int ModelRessource_PlayerPosition_LeftWingback = R.string.ModelRessource_PlayerPosition_LeftWingback;
	public static final int ModelRessource_PlayerPosition_DefensiveMidfielder = R.string.ModelRessource_PlayerPosition_DefensiveMidfielder;
	/**
	 * The field keeps the resource entry's exact spelling, so a text search using the usual
	 * spelling of this position will not find it. Renaming the field means renaming the resource
	 * entry too. Otherwise R.string has no field of that name and this initializer fails to
	 * compile.
	 */
	public static final int ModelRessource_PlayerPosition_AttackingMiffielder = R.string.ModelRessource_PlayerPosition_AttackingMiffielder ;
	public static final int ModelRessource_PlayerPosition_CentreMidfielder = R.string.ModelRessource_PlayerPosition_CentreMidfielder;
	public static final int ModelRessource_PlayerPosition_RightWideMidfielder = R.string.ModelRessource_PlayerPosition_RightWideMidfielder ;
	public static final int ModelRessource_PlayerPosition_LeftWideMidfielder = R.string.ModelRessource_PlayerPosition_LeftWideMidfielder;			
	public static final int ModelRessource_PlayerPosition_RightWinger = R.string.ModelRessource_PlayerPosition_RightWinger ;
	public static final int ModelRessource_PlayerPosition_LeftWinger = R.string.ModelRessource_PlayerPosition_LeftWinger;
	public static final int ModelRessource_PlayerPosition_CentreForward = R.string.ModelRessource_PlayerPosition_CentreForward ;
	public static final int ModelRessource_PlayerPosition_LeftForward = R.string.ModelRessource_PlayerPosition_LeftForward;
	public static final int ModelRessource_PlayerPosition_RightForward = R.string.ModelRessource_PlayerPosition_RightForward;
	public static final int ModelRessource_PlayerPosition_SecondaryStriker = R.string.ModelRessource_PlayerPosition_SecondaryStriker ;
	public static final int ModelRessource_PlayerPosition_Striker = R.string.ModelRessource_PlayerPosition_Striker ;
	/**
	 * Eleven player-state ids follow, from present to other. Each is a separate resource entry, so
	 * every translation can word them independently. A screen showing a player's state resolves
	 * one of these in the language active at that moment. For example, the same
	 * ModelRessource_PlayerState_Sick_V6 id yields different text after the user changes the
	 * device language and the screen is rebuilt.
	 */
	public static final int ModelRessource_PlayerState_Present_V6 = R.string.ModelRessource_PlayerState_Present_V6 ;
	public static final int ModelRessource_PlayerState_Tardy_V6 = R.string.ModelRessource_PlayerState_Tardy_V6;
	public static final int ModelRessource_PlayerState_ConditionedTraining_V6 = R.string.ModelRessource_PlayerState_ConditionedTraining_V6;
	public static final int ModelRessource_PlayerState_TrainingWithOtherTeam_V6 = R.string.ModelRessource_PlayerState_TrainingWithOtherTeam_V6;
	public static final int ModelRessource_PlayerState_ExcusedNationalTeam_V6 = R.string.ModelRessource_PlayerState_ExcusedNationalTeam_V6;
	public static final int ModelRessource_PlayerState_ExcusedForPersonalPurposes_V6 = R.string.ModelRessource_PlayerState_ExcusedForPersonalPurposes_V6;
	public static final int ModelRessource_PlayerState_Holydays_V6 = R.string.ModelRessource_PlayerState_Holydays_V6;
	public static final int ModelRessource_PlayerState_Injured_V6 = R.string.ModelRessource_PlayerState_Injured_V6;
	public static final int ModelRessource_PlayerState_Sick_V6 = R.string.ModelRessource_PlayerState_Sick_V6;
	public static final int ModelRessource_PlayerState_Unexcused_V6 = R.string.ModelRessource_PlayerState_Unexcused_V6;
	public static final int ModelRessource_PlayerState_Other_V6 = R.string.ModelRessource_PlayerState_Other_V6 ;
	
	/**
	 * Seven ids name text for a first game and first practices. Resolving an id gives text in the
	 * locale active at that instant. If that text is then written into a record, the stored copy
	 * stays in that language even after the device language changes. A label resolved afresh on
	 * each display follows the new language instead.
	 */
	public static final int ModelRessource_MyFirstGammeOppositeTeamName_V2 = R.string.ModelRessource_MyFirstGammeOppositeTeamName_V2 ;
	public static final int ModelRessource_MyFirstGammeCompetitionName_V2 = R.string.ModelRessource_MyFirstGammeCompetitionName_V2 ;
	public static final int ModelRessource_MyFirstGammeCompetitionPlace_V2 = R.string.ModelRessource_MyFirstGammeCompetitionPlace_V2 ;
	public static final int ModelRessource_MyFirstPracticeCompletedName_V2 = R.string.ModelRessource_MyFirstPracticeCompletedName_V2 ;
	public static final int ModelRessource_MyFirstPracticeCompletedNotes_V2 = R.string.ModelRessource_MyFirstPracticeCompletedNotes_V2 ;
	public static final int ModelRessource_MyFirstPracticeName_V2 = R.string.ModelRessource_MyFirstPracticeName_V2 ;
	public static final int ModelRessource_MyFirstPracticeNotes_V2 = R.string.ModelRessource_MyFirstPracticeNotes_V2 ;
	
	/**
	 * Eleven first-name ids numbered 1 to 11 sit as separate fields with no array behind them.
	 * Code wanting the nth name cannot compute a field from n without reflection, so it needs an
	 * explicit table. For example, in {ModelRessource_TfvDummyPlayer1_FirstName, ...,
	 * ModelRessource_TfvDummyPlayer11_FirstName}, index 0 holds player 1 and index 10 holds player
	 * 11.
	 */
	public static final int  ModelRessource_TfvDummyPlayer1_FirstName = R.string.ModelRessource_TfvDummyPlayer1_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer2_FirstName = R.string.ModelRessource_TfvDummyPlayer2_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer3_FirstName = R.string.ModelRessource_TfvDummyPlayer3_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer4_FirstName = R.string.ModelRessource_TfvDummyPlayer4_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer5_FirstName = R.string.ModelRessource_TfvDummyPlayer5_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer6_FirstName = R.string.ModelRessource_TfvDummyPlayer6_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer7_FirstName = R.string.ModelRessource_TfvDummyPlayer7_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer8_FirstName = R.string.ModelRessource_TfvDummyPlayer8_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer9_FirstName = R.string.ModelRessource_TfvDummyPlayer9_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer10_FirstName = R.string.ModelRessource_TfvDummyPlayer10_FirstName;
	public static final int  ModelRessource_TfvDummyPlayer11_FirstName = R.string.ModelRessource_TfvDummyPlayer11_FirstName;
	
	/**
	 * Metric names and descriptions pair up only through the digit in their names: metric 2's name
	 * and description are the second field of each trio. Nothing enforces that pairing. Adding a
	 * fourth metric means adding both a name and a description entry to the string resources, plus
	 * two fields here.
	 */
	public static final int  ModelRessource_TfvDummyMetric1_Name = R.string.ModelRessource_TfvDummyMetric1_Name;
	public static final int  ModelRessource_TfvDummyMetric2_Name = R.string.ModelRessource_TfvDummyMetric2_Name;
	public static final int  ModelRessource_TfvDummyMetric3_Name = R.string.ModelRessource_TfvDummyMetric3_Name;
	public static final int  ModelRessource_TfvDummyMetric1_Description = R.string.ModelRessource_TfvDummyMetric1_Description;
	public static final int  ModelRessource_TfvDummyMetric2_Description = R.string.ModelRessource_TfvDummyMetric2_Description;
	public static final int  ModelRessource_TfvDummyMetric3_Description = R.string.ModelRessource_TfvDummyMetric3_Description;
	
	/**
	 * General captions for model data follow, one id per caption. Several resemble MISC_ captions
	 * further down, such as ModelRessource_Name and MISC_Name, or ModelRessource_Date and
	 * MISC_Date. Each is still its own resource entry, so their texts can differ, and editing one
	 * leaves the other unchanged.
	 */
	public static final int ModelRessource_N_A = R.string.ModelRessource_N_A;
	public static final int ModelRessource_Name = R.string.ModelRessource_Name;
	public static final int ModelRessource_Date = R.string.ModelRessource_Date;
	public static final int ModelRessource_Hour = R.string.ModelRessource_Hour;
	public static final int ModelRessource_Place = R.string.ModelRessource_Place;
	public static final int ModelRessource_Dominance = R.string.ModelRessource_Dominance;
	public static final int ModelRessource_Description = R.string.ModelRessource_Description;
	/**
	 * Two numbered diagram captions. The digit is part of the name only, so code cannot step from
	 * one to the next arithmetically and refers to each field by name.
	 */
	public static final int ModelRessource_Diagram1 = R.string.ModelRessource_Diagram1;
	public static final int ModelRessource_Diagram2 = R.string.ModelRessource_Diagram2;
	public static final int ModelRessource_Category = R.string.ModelRessource_Category;
	public static final int ModelRessource_SubCategory = R.string.ModelRessource_SubCategory;
	public static final int ModelRessource_Purpose = R.string.ModelRessource_Purpose;
	public static final int ModelRessource_Ressources = R.string.ModelRessource_Ressources;
	/**
	 * ExerciseTime and ExerciseEfectiveTime name two different resources. The second keeps its
	 * resource entry's spelling, so it must be typed exactly as declared or the reference will not
	 * compile.
	 */
	public static final int ModelRessource_ExerciseTime = R.string.ModelRessource_ExerciseTime;
	public static final int ModelRessource_ExerciseEfectiveTime = R.string.ModelRessource_ExerciseEfectiveTime;
	public static final int ModelRessource_NumberOfPlayers = R.string.ModelRessource_NumberOfPlayers;
	public static final int ModelRessource_NumberOfGoalKeepers = R.string.ModelRessource_NumberOfGoalKeepers;
	public static final int ModelRessource_ExerciseNotes = R.string.ModelRessource_ExerciseNotes;
	public static final int ModelRessource_PracticeNotes = R.string.ModelRessource_PracticeNotes;
	public static final int ModelRessource_NoImage = R.string.ModelRessource_NoImage;
	/**
	 * Three ids give default season and team text. ModelRessource_MyAlternativeTeamV2 attaches V2
	 * with no underscore, unlike the _V2 suffix on most other fields, so a search for "_V2" does
	 * not list it.
	 */
	public static final int ModelRessource_MySeason = R.string.ModelRessource_MySeason;
	public static final int ModelRessource_MyTeam = R.string.ModelRessource_MyTeam;
	public static final int ModelRessource_MyAlternativeTeamV2 = R.string.ModelRessource_MyAlternativeTeamV2;
	
	/**
	 * Six match-outcome ids cover victory, defeat and tie, each in a Home and an Out form.
	 * Choosing one takes two facts about a game: the outcome, from comparing the two scores, and
	 * where it was played. For example, a 1–3 loss not played at home maps to
	 * ModelRessource_DefeatOut, and a 2–2 draw at home maps to ModelRessource_TieHome.
	 */
	public static final int ModelRessource_VictoryHome = R.string.ModelRessource_VictoryHome;
	public static final int ModelRessource_VictoryOut = R.string.ModelRessource_VictoryOut;
	public static final int ModelRessource_DefeatHome = R.string.ModelRessource_DefeatHome;
	public static final int ModelRessource_DefeatOut = R.string.ModelRessource_DefeatOut;
	public static final int ModelRessource_TieHome = R.string.ModelRessource_TieHome;
	public static final int ModelRessource_TieOut = R.string.ModelRessource_TieOut;
	
	//Messages 
	public static final int  BUSINESS_MESSAGE_UNKNOWN_FAIL = R.string.BUSINESS_MESSAGE_UNKNOWN_FAIL ;
	/**
	 * Business-rule and failure messages are held as ids, so code that detects a problem needs no
	 * Context to name it; only the layer that shows the message resolves the id. Passing some
	 * other int where one of these is expected, such as a count, still compiles. The mistake
	 * appears only at lookup, where Resources.getString throws Resources.NotFoundException for an
	 * id it does not know.
	 */
	public static final int  BUSINESS_MESSAGE_NO_RECORDS_TO_SYNCRONIZE = R.string.BUSINESS_MESSAGE_NO_RECORDS_TO_SYNCRONIZE ;
	public static final int  BUSINESS_MESSAGE_PURCHASES_PRODUT_IS_ALREADY_UNLOCKED = R.string.BUSINESS_MESSAGE_PURCHASES_PRODUT_IS_ALREADY_UNLOCKED;
	public static final int  BUSINESS_MESSAGE_PURCHASES_REQUEST_INNAPP_DISABLED = R.string.BUSINESS_MESSAGE_PURCHASES_REQUEST_INNAPP_DISABLED;
	public static final int  BUSINESS_MESSAGE_PURCHASES_PRODUT_NOT_FOUND_TO_INSTALL = R.string.BUSINESS_MESSAGE_PURCHASES_PRODUT_NOT_FOUND_TO_INSTALL ;
	public static final int  BUSINESS_MESSAGE_OPPOSITE_NAME_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_OPPOSITE_NAME_CANNOT_BE_EMPTY;
	public static final int  BUSINESS_MESSAGE_COMPETITION_NAME_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_COMPETITION_NAME_CANNOT_BE_EMPTY ;
	public static final int  BUSINESS_MESSAGE_GAME_IS_BEYOND_CURRENT_SEASON_SCHUDULE = R.string.BUSINESS_MESSAGE_GAME_IS_BEYOND_CURRENT_SEASON_SCHUDULE ;
	/**
	 * BUSINESS_MESSAGE_THERE_IS_NO_ACTIVE_SEASON and the deleted-default-season message just below
	 * are separate entries. A screen reporting one of these two season conditions has to pick the
	 * matching field; they do not share text.
	 */
	public static final int  BUSINESS_MESSAGE_THERE_IS_NO_ACTIVE_SEASON = R.string.BUSINESS_MESSAGE_THERE_IS_NO_ACTIVE_SEASON  ;
	public static final int  BUSINESS_MESSAGE_SEASON_YOUR_DEFAULT_SEASON_WAS_DELETED = R.string.BUSINESS_MESSAGE_SEASON_YOUR_DEFAULT_SEASON_WAS_DELETED   ;
	public static final int  BUSINESS_MESSAGE_PLAYER_NAME_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_PLAYER_NAME_CANNOT_BE_EMPTY ;
	public static final int  BUSINESS_MESSAGE_PLAYER_DEFAULT_POSITION_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_PLAYER_DEFAULT_POSITION_CANNOT_BE_EMPTY  ;
	public static final int  BUSINESS_MESSAGE_GAME_EVENT_IS_MANDATORY = R.string.BUSINESS_MESSAGE_GAME_EVENT_IS_MANDATORY ;
	public static final int  BUSINESS_MESSAGE_GAME_EVENT_PLAYER_IS_MANDATORY = R.string.BUSINESS_MESSAGE_GAME_EVENT_PLAYER_IS_MANDATORY;
	/**
	 * Unlike its neighbours, this name starts BUSINESS_USER_ rather than BUSINESS_MESSAGE_.
	 * Anything that gathers message ids by the BUSINESS_MESSAGE_ prefix, whether a search or a
	 * script, leaves this one out.
	 */
	public static final int  BUSINESS_USER_ALIAS_IS_ALREADY_TAKEN_IN_SERVER = R.string.BUSINESS_USER_ALIAS_IS_ALREADY_TAKEN_IN_SERVER;
	public static final int  BUSINESS_MESSAGE_N4CSERVER_UNREACHBLE = R.string.BUSINESS_MESSAGE_N4CSERVER_UNREACHBLE;
	public static final int  BUSINESS_MESSAGE_REQUEST_ALREADY_MADE = R.string.BUSINESS_MESSAGE_REQUEST_ALREADY_MADE ;
	public static final int  BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL = R.string.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL;
	public static final int  BUSINESS_MESSAGE_SEASON_NAME_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_SEASON_NAME_CANNOT_BE_EMPTY;
	public static final int  BUSINESS_MESSAGE_SEASON_DATE_START_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_SEASON_DATE_START_CANNOT_BE_EMPTY ;
	public static final int  BUSINESS_MESSAGE_SEASON_DATE_END_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_SEASON_DATE_END_CANNOT_BE_EMPTY ;
	public static final int  BUSINESS_MESSAGE_PRACTICE_CANNOT_BE_SAVED_WITHOUT_START_DATE = R.string.BUSINESS_MESSAGE_PRACTICE_CANNOT_BE_SAVED_WITHOUT_START_DATE ;
	/**
	 * The ALREADY_EXISTS ids for templates and exercises sit beside CANNOT_BE_EMPTY ids for the
	 * same names. A validator that wants different text for a blank name and a duplicate name uses
	 * two different fields, not one shared message.
	 */
	public static final int  BUSINESS_MESSAGE_PRACTICE_TEMPLATE_NAME_ALREADY_EXISTS_IN_DATABASE = R.string.BUSINESS_MESSAGE_PRACTICE_TEMPLATE_NAME_ALREADY_EXISTS_IN_DATABASE ;
	public static final int  BUSINESS_MESSAGE_PRACTICE_TEMPLATE_NAME_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_PRACTICE_TEMPLATE_NAME_CANNOT_BE_EMPTY ;
	public static final int  BUSINESS_MESSAGE_EXERCISE_NAME_ALREADY_EXISTS_IN_DB = R.string.BUSINESS_MESSAGE_EXERCISE_NAME_ALREADY_EXISTS_IN_DB ;
	public static final int  BUSINESS_MESSAGE_EXERCISE_NAME_IS_EMPTY = R.string.BUSINESS_MESSAGE_EXERCISE_NAME_IS_EMPTY ;
	public static final int  BUSINESS_MESSAGE_EXERCISE_MUST_BE_ASSOC_TO_AT_LEAST_ONE_SUBCATEGORY = R.string.BUSINESS_MESSAGE_EXERCISE_MUST_BE_ASSOC_TO_AT_LEAST_ONE_SUBCATEGORY ;
	public static final int  BUSINESS_MESSAGE_EXERCISE_IS_ALREADY_ASSOC_TO_SUBCATEGORY = R.string.BUSINESS_MESSAGE_EXERCISE_IS_ALREADY_ASSOC_TO_SUBCATEGORY ;
	public static final int  BUSINESS_MESSAGE_PRACTICE_NAME_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_PRACTICE_NAME_CANNOT_BE_EMPTY ;
	/**
	 * Completed and uncompleted practice name clashes have separate ids; the uncompleted one is
	 * declared further down with a _V3 suffix. Since the two resources can carry different
	 * wording, the field chosen should match the state of the practice being saved.
	 */
	public static final int  BUSINESS_MESSAGE_COMPLETED_PRACTICE_WITH_NAME_ALREADY_EXISTS_FOR_PRETENDED_DATE = R.string.BUSINESS_MESSAGE_COMPLETED_PRACTICE_WITH_NAME_ALREADY_EXISTS_FOR_PRETENDED_DATE ;				
	public static final int  BUSINESS_MESSAGE_CATEGORIE_NAME_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_CATEGORIE_NAME_CANNOT_BE_EMPTY ;
	public static final int  BUSINESS_MESSAGE_CATEGORIE_CANNOT_BE_DELETED_BECAUSE_HAS_SUBCATEGORIES_ASSOC = R.string.BUSINESS_MESSAGE_CATEGORIE_CANNOT_BE_DELETED_BECAUSE_HAS_SUBCATEGORIES_ASSOC ;							
	public static final int  BUSINESS_MESSAGE_SUBCATEGORIE_NAME_CANNOT_BE_EMPTY = R.string.BUSINESS_MESSAGE_SUBCATEGORIE_NAME_CANNOT_BE_EMPTY ;
	public static final int  BUSINESS_MESSAGE_PLEASE_WAIT_UNTIL_PREVIOUS_BACKUP_OPERATION_IS_COMPLETED_V2 = R.string.BUSINESS_MESSAGE_PLEASE_WAIT_UNTIL_PREVIOUS_BACKUP_OPERATION_IS_COMPLETED_V2 ;					
	public static final int  BUSINESS_MESSAGE_PRACTICE_CANNOT_BE_STARTED_WITHOUT_EXERCICES = R.string.BUSINESS_MESSAGE_PRACTICE_CANNOT_BE_STARTED_WITHOUT_EXERCICES ;
	public static final int  BUSINESS_MESSAGE_PRACTICE_CANNOT_BE_COMPLETED_WHILE_HAVING_EXERCISES_WITH_NO_FINAL_SUBCATEGORIE_V2  = R.string.BUSINESS_MESSAGE_PRACTICE_CANNOT_BE_COMPLETED_WHILE_HAVING_EXERCISES_WITH_NO_FINAL_SUBCATEGORIE_V2;	
	public static final int  BUSINESS_MESSAGE_PRATICE_IS_BEYOND_CURRENT_SEASON_SCHUDULE_V2 = R.string.BUSINESS_MESSAGE_PRATICE_IS_BEYOND_CURRENT_SEASON_SCHUDULE_V2 ;
	public static final int  BUSINESS_MESSAGE_UNCOMPLETED_PRACTICE_WITH_NAME_ALREADY_EXISTS_FOR_PRETENDED_DATE_V3  = R.string.BUSINESS_MESSAGE_UNCOMPLETED_PRACTICE_WITH_NAME_ALREADY_EXISTS_FOR_PRETENDED_DATE_V3;	
	public static final int  BUSINESS_MESSAGE_SUBCATEGORIE_CANNOT_BE_DELETED_BECAUSE_HAS_EXERCISES_ASSOC_V3 = R.string.BUSINESS_MESSAGE_SUBCATEGORIE_CANNOT_BE_DELETED_BECAUSE_HAS_EXERCISES_ASSOC_V3 ;
	public static final int  BUSINESS_MESSAGE_PRACTICE_TEMPLATE_CANNOT_HAVE_REPEATED_EXERCICES_V3 = R.string.BUSINESS_MESSAGE_PRACTICE_TEMPLATE_CANNOT_HAVE_REPEATED_EXERCICES_V3 ;				
	public static final int  BUSINESS_MESSAGE_PRACTICE_CANNOT_HAVE_REPEATED_EXERCICES_V3 = R.string.BUSINESS_MESSAGE_PRACTICE_CANNOT_HAVE_REPEATED_EXERCICES_V3 ;
	/**
	 * Three metric validation messages cover an invalid maximum, a duplicate name and an empty
	 * name. Each is a distinct resource, so a form that checks all three can show a precise
	 * message for whichever check fails first.
	 */
	public static final int  BUSINESS_MESSAGE_METRIC_MAX_VALUE_NOT_VALID_V3 = R.string.BUSINESS_MESSAGE_METRIC_MAX_VALUE_NOT_VALID_V3 ;
	public static final int  BUSINESS_MESSAGE_METRIC_NAME_ALREADY_EXISTS_IN_DB_V3 = R.string.BUSINESS_MESSAGE_METRIC_NAME_ALREADY_EXISTS_IN_DB_V3 ;	
	public static final int  BUSINESS_MESSAGE_METRIC_NAME_CANNOT_BE_EMPTY_V3 = R.string.BUSINESS_MESSAGE_METRIC_NAME_CANNOT_BE_EMPTY_V3 ;
	public static final int  BUSINESS_MESSAGE_STATUS_TO_SHARE_IS_EMPTY_V3 = R.string.BUSINESS_MESSAGE_STATUS_TO_SHARE_IS_EMPTY_V3 ;
	public static final int  BUSINESS_MESSAGE_SERVICE_MAINTENANCE_V3 = R.string.BUSINESS_MESSAGE_SERVICE_MAINTENANCE_V3 ;	
	public static final int  BUSINESS_MESSAGE_GAME_EVENT_START_PART_NUMBER_PLAYER_IS_BIGGER_V5 = R.string.BUSINESS_MESSAGE_GAME_EVENT_START_PART_NUMBER_PLAYER_IS_BIGGER_V5;				
	public static final int BUSINESS_MESSAGE_NO_DEFAULT_COACH_V3 = R.string.BUSINESS_MESSAGE_NO_DEFAULT_COACH_V3;
	/**
	 * BUSINESS_MESSAGE_LOADING shares the BUSINESS_MESSAGE_ prefix with the failure messages
	 * around it. The prefix alone does not show whether a field is an error, so look at the name's
	 * tail before reusing one for a failure report.
	 */
	public static final int BUSINESS_MESSAGE_LOADING  = R.string.BUSINESS_MESSAGE_LOADING;
	public static final int BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3 = R.string.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3;
	public static final int  BUSINESS_MESSAGE_GAME_EVENT_THE_PLAYER_IN_IS_THE_SAME_THE_PLAYER_OUT_V6 = R.string.BUSINESS_MESSAGE_GAME_EVENT_THE_PLAYER_IN_IS_THE_SAME_THE_PLAYER_OUT_V6;
	public static final int  BUSINESS_MESSAGE_GAME_EVENT_THE_GAME_MUST_START_WITH_X_PLAYERS_V6 = R.string.BUSINESS_MESSAGE_GAME_EVENT_THE_GAME_MUST_START_WITH_X_PLAYERS_V6;
	public static final int  BUSINESS_MESSAGE_PRACTICELABEL_CANNOT_BE_DELETED_BECAUSE_HAS_ASSOC_TO_PRACTICE_V6 = R.string.BUSINESS_MESSAGE_PRACTICELABEL_CANNOT_BE_DELETED_BECAUSE_HAS_ASSOC_TO_PRACTICE_V6;
	public static final int  BUSINESS_MESSAGE_PRACTICELABEL_NAME_CANNOT_BE_EMPTY_V6 = R.string.BUSINESS_MESSAGE_PRACTICELABEL_NAME_CANNOT_BE_EMPTY_V6;
	public static final int  BUSINESS_MESSAGE_PRACTICELABEL_CAN_NOT_DELETE_DEFAULT_V6 = R.string.BUSINESS_MESSAGE_PRACTICELABEL_CAN_NOT_DELETE_DEFAULT_V6;
	public static final int  BUSINESS_MESSAGE_COMPETITION_CANNOT_BE_DELETED_BECAUSE_HAS_ASSOC_TO_GAME_V6 = R.string.BUSINESS_MESSAGE_COMPETITION_CANNOT_BE_DELETED_BECAUSE_HAS_ASSOC_TO_GAME_V6;
	public static final int  BUSINESS_MESSAGE_COMPETITION_CAN_NOT_DELETE_DEFAULT_V6 = R.string.BUSINESS_MESSAGE_COMPETITION_CAN_NOT_DELETE_DEFAULT_V6;
	/**
	 * A second competition-name-empty id, separate from
	 * BUSINESS_MESSAGE_COMPETITION_NAME_CANNOT_BE_EMPTY above. The two point at different resource
	 * entries, so rewording one does not reach screens that use the other.
	 */
	public static final int  BUSINESS_MESSAGE_COMPETITION_NAME_CANNOT_BE_EMPTY_V6 = R.string.BUSINESS_MESSAGE_COMPETITION_NAME_CANNOT_BE_EMPTY_V6; 
	//Tooltips----------------------------------------------------------------------------------------------------
	public static final int  TFVSettingsVC_TOOLTIP_ToMakeBackupYouNeedFacebook_V3  = R.string.TFVSettingsVC_TOOLTIP_ToMakeBackupYouNeedFacebook_V3 ;
	
	
	//HomeScreenVC
	public static final int  TFVHomeScreenVC_LBL_Intro_V2 = R.string.TFVHomeScreenVC_LBL_Intro_V2 ;
	/**
	 * Home screen intro labels and per-section tooltips. A tooltip's text is fetched like any
	 * other label. Whether and when a tooltip appears is decided by the screen holding the id, not
	 * by anything in this class.
	 */
	public static final int  TFVHomeScreenVC_LBL_Manual_V2 = R.string.TFVHomeScreenVC_LBL_Manual_V2 ;	
	public static final int  TFVHomeScreenVC_LBL_EndIntro_V2 = R.string.TFVHomeScreenVC_LBL_EndIntro_V2 ;
	public static final int  TFVHomeScreenVC_ALERT_YouAreNewUserWantWatchShortIntroduction_V3 = R.string.TFVHomeScreenVC_ALERT_YouAreNewUserWantWatchShortIntroduction_V3 ;				
	public static final int  TFVHomeScreenVC_TOOLTIP_InfoCalendar_V3  = R.string.TFVHomeScreenVC_TOOLTIP_InfoCalendar_V3 ;	
	public static final int  TFVHomeScreenVC_TOOLTIP_InfoTemplates_V3 = R.string.TFVHomeScreenVC_TOOLTIP_InfoTemplates_V3 ;
	public static final int  TFVHomeScreenVC_TOOLTIP_InfoExercises_V3  = R.string.TFVHomeScreenVC_TOOLTIP_InfoExercises_V3 ;	
	public static final int  TFVHomeScreenVC_TOOLTIP_InfoPlayers_V3 = R.string.TFVHomeScreenVC_TOOLTIP_InfoPlayers_V3  ;	
	public static final int  TFVHomeScreenVC_TOOLTIP_InfoStats_V3  = R.string.TFVHomeScreenVC_TOOLTIP_InfoStats_V3 ;	
	public static final int  TFVHomeScreenVC_TOOLTIP_InfoSeasons_V3 = R.string.TFVHomeScreenVC_TOOLTIP_InfoSeasons_V3  ;
	public static final int  TFVHomeScreenVC_TOOLTIP_InfoShop_V3 = R.string.TFVHomeScreenVC_TOOLTIP_InfoShop_V3  ;	
	public static final int  TFVHomeScreenVC_TOOLTIP_InfoSettings_V3 = R.string.TFVHomeScreenVC_TOOLTIP_InfoSettings_V3 ;	
	public static final int  TFVHomeScreenVC_TOOLTIP_InfoShare_V3  = R.string.TFVHomeScreenVC_TOOLTIP_InfoShare_V3 ;
	
	/**
	 * The name prefix here matches none of the TFV screen prefixes nearby and is used exactly as
	 * it stands. The resource entry carries the same name, so renaming it means renaming both.
	 */
	public static final int ViewControllerForDuplicateEndCaps_LBL_WelcomeToDalteRix = R.string.ViewControllerForDuplicateEndCaps_LBL_WelcomeToDalteRix;
	public static final int TFVHomeScreenVC_LBL_News_V2 = R.string.TFVHomeScreenVC_LBL_News_V2;
	public static final int MISC_NotFound = R.string.MISC_NotFound;
	
	/**
	 * Nine counter and reaction labels carry _V3 suffixes. MISC_RED_CARDS_V3 and
	 * MISC_YELLOW_CARDS_V3 are separate entries from MISC_RedCards and MISC_YellowCards declared
	 * elsewhere. Picking the upper-case or the mixed-case form therefore picks different text.
	 */
	public static final int  MISC_CORNER_KICKS_V3 = R.string.MISC_CORNER_KICKS_V3;
	public static final int  MISC_KICKS_OUT_V3 = R.string.MISC_KICKS_OUT_V3;
	public static final int  MISC_KICKS_TO_GK_V3 = R.string.MISC_KICKS_TO_GK_V3;
	public static final int  MISC_OFF_SIDES_V3 = R.string.MISC_OFF_SIDES_V3;
	public static final int  MISC_PENALTIES_V3 = R.string.MISC_PENALTIES_V3;
	public static final int  MISC_RED_CARDS_V3 = R.string.MISC_RED_CARDS_V3;
	public static final int  MISC_YELLOW_CARDS_V3 = R.string.MISC_YELLOW_CARDS_V3;
	public static final int  MISC_Like_V3 = R.string.MISC_Like_V3;
	public static final int  MISC_Unlike_V3 = R.string.MISC_Unlike_V3;
	
	
	
	/**
	 * This MISC_ run is not in name order, so find a field by search rather than by position.
	 * Every initializer here reads only R.string and none reads another field of this class, so
	 * the textual order in which Java runs these static initializers affects no value.
	 */
	public static final int  MISC_PlayerPosition=R.string.MISC_PlayerPosition;
	public static final int  MISC_PleaseWait=R.string.MISC_PleaseWait;
	public static final int  MISC_Back=R.string.MISC_Back;
	public static final int  MISC_Player=R.string.MISC_Player;
	public static final int  MISC_Players=R.string.MISC_Players;
	/**
	 * MISC_ManOfTheMatch_V7 differs from TFVGameDetailsVC_LBL_ManOfTheMatch_V6 further down. They
	 * are separate resources, so the same caption can be worded differently on two screens, and
	 * both must be edited if one wording is wanted everywhere.
	 */
	public static final int  MISC_ManOfTheMatch_V7=R.string.MISC_ManOfTheMatch_V7;
	public static final int  MISC_PracticeColors=R.string.MISC_PracticeColors;
	public static final int  MISC_PlayerStats=R.string.MISC_PlayerStats;
	public static final int  MISC_PracticeLabel=R.string.MISC_PracticeLabel;
	public static final int  MISC_Purpose=R.string.MISC_Purpose;
	public static final int  MISC_Now_V4=R.string.MISC_Now_V4;
	public static final int  MISC_Number=R.string.MISC_Number;
	public static final int  MISC_NoRecords=R.string.MISC_NoRecords;
	/**
	 * MISC_NoNetworkConnection, BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL above and
	 * MISC_ConnectionErrorTryAgain_V7 below are three different connection-problem texts. The
	 * field a caller passes decides which one the user sees.
	 */
	public static final int  MISC_NoNetworkConnection=R.string.MISC_NoNetworkConnection;
	public static final int  MISC_Name=R.string.MISC_Name;
	public static final int  MISC_NewExercise=R.string.MISC_NewExercise;
	public static final int  MISC_NewPlayer=R.string.MISC_NewPlayer;
	public static final int  MISC_Note=R.string.MISC_Note;
	public static final int  MISC_Notes4Fans_V5=R.string.MISC_Notes4Fans_V5;
	public static final int  MISC_Mail_Sent_Successfully_V5=R.string.MISC_Mail_Sent_Successfully_V5;
	public static final int  MISC_MainMenu=R.string.MISC_MainMenu;
	public static final int  MISC_Mail=R.string.MISC_Mail;
	public static final int  MISC_Logout=R.string.MISC_Logout;
	/**
	 * MISC_LoginFacebook and MISC_Logout are plain labels. Any login or logout behaviour sits with
	 * the code that shows them, since this class holds only the id of each caption.
	 */
	public static final int  MISC_LoginFacebook=R.string.MISC_LoginFacebook;
	public static final int  MISC_InvertSelection=R.string.MISC_InvertSelection;
	public static final int  MISC_Installing_V2=R.string.MISC_Installing_V2;
	public static final int  MISC_EffectiveTime=R.string.MISC_EffectiveTime;
	public static final int  MISC_ExpectedTime=R.string.MISC_ExpectedTime;
	/**
	 * MISC_ExerciseSubcategory and MISC_ExerciseSubcategoies have _V2 twins a few dozen fields
	 * below. All four are distinct resource entries, so singular, plural and each suffix variant
	 * can show different text.
	 */
	public static final int  MISC_ExerciseSubcategory=R.string.MISC_ExerciseSubcategory;
	public static final int  MISC_ExerciseSubcategoies=R.string.MISC_ExerciseSubcategoies;
	public static final int  MISC_Exercise=R.string.MISC_Exercise;
	public static final int  MISC_Dismiss=R.string.MISC_Dismiss;
	public static final int  MISC_DeletePicture=R.string.MISC_DeletePicture;
	public static final int  MISC_EndDate=R.string.MISC_EndDate;
	public static final int  MISC_Delete=R.string.MISC_Delete;
	public static final int  MISC_Date=R.string.MISC_Date;
	/**
	 * This stretch mixes _V7 fields with unsuffixed ones and is in no particular order. Coach,
	 * coaches, club, competition and game-choice labels sit together only by placement.
	 */
	public static final int  MISC_CompletePractice_V7=R.string.MISC_CompletePractice_V7;
	public static final int  MISC_Coaches_V7=R.string.MISC_Coaches_V7;
	public static final int  MISC_Club_V7=R.string.MISC_Club_V7;
	public static final int  MISC_Cross_V7=R.string.MISC_Cross_V7;
	public static final int  MISC_Country=R.string.MISC_Country;
	public static final int  MISC_Chronometer=R.string.MISC_Chronometer;
	public static final int  MISC_Caption=R.string.MISC_Caption;
	public static final int  MISC_Category=R.string.MISC_Category;
	public static final int  MISC_Cancelling=R.string.MISC_Cancelling;
	public static final int  MISC_Cancel=R.string.MISC_Cancel;
	public static final int  MISC_CameraRoll=R.string.MISC_CameraRoll;
	public static final int  MISC_Coach_V7=R.string.MISC_Coach_V7;
	public static final int  MISC_CompletedPratices_V3=R.string.MISC_CompletedPratices_V3;
	public static final int  MISC_Completed_V2=R.string.MISC_Completed_V2;
	public static final int  MISC_Complete=R.string.MISC_Complete;
	public static final int  MISC_Competition_V7=R.string.MISC_Competition_V7;
	public static final int  MISC_Color=R.string.MISC_Color;
	public static final int  MISC_ChooseAGame_V7=R.string.MISC_ChooseAGame_V7;
	public static final int  MISC_Categories=R.string.MISC_Categories;
	public static final int  MISC_Calendar=R.string.MISC_Calendar;
	public static final int  MISC_Birthdate=R.string.MISC_Birthdate;
	/**
	 * MISC_AceptRequest and MISC_ACEPTED keep their resource entries' spelling. Both must be
	 * written exactly so, or the reference to R.string will not compile.
	 */
	public static final int  MISC_AceptRequest=R.string.MISC_AceptRequest;
	public static final int  MISC_ACEPTED=R.string.MISC_ACEPTED;
	public static final int  MISC_Welcome_V3=R.string.MISC_Welcome_V3;
	public static final int  MISC_Warnings_V3=R.string.MISC_Warnings_V3;
	public static final int  MISC_Wall_V5=R.string.MISC_Wall_V5;
	public static final int  MISC_WholeSeason=R.string.MISC_WholeSeason;
	public static final int  MISC_Weight=R.string.MISC_Weight;
	public static final int  MISC_Unknown_V5=R.string.MISC_Unknown_V5;
	public static final int  MISC_UnCompletedPratices_V3=R.string.MISC_UnCompletedPratices_V3;
	/**
	 * Three synchronize fields exist: MISC_Synchronize_V6, MISC_Synchronizing_V6 and the
	 * unsuffixed MISC_Synchronize two lines below. The two Synchronize forms are separate entries,
	 * so a button and a menu item using different ones can read differently.
	 */
	public static final int  MISC_Synchronize_V6=R.string.MISC_Synchronize_V6;
	public static final int  MISC_Synchronizing_V6=R.string.MISC_Synchronizing_V6;
	public static final int  MISC_Synchronize=R.string.MISC_Synchronize;
	public static final int  MISC_Subcategory=R.string.MISC_Subcategory;
	public static final int  MISC_Subcategories=R.string.MISC_Subcategories;
	public static final int  MISC_StartDate=R.string.MISC_StartDate;
	/**
	 * MISC_Summoned_V3 is a general label. TFVPlayerGameDetailsVC_LBL_Summoned further down is
	 * another resource with a similar name, so screens do not share one summoned caption unless
	 * they use the same field.
	 */
	public static final int  MISC_Summoned_V3 = R.string.MISC_Summoned_V3;
	public static final int  MISC_Requests_V2=R.string.MISC_Requests_V2;
	public static final int  MISC_Save=R.string.MISC_Save;
	public static final int  MISC_RedCards=R.string.MISC_RedCards;
	public static final int  MISC_Refused=R.string.MISC_Refused;
	public static final int  MISC_Refuse=R.string.MISC_Refuse;
	public static final int  MISC_Pratices_V3=R.string.MISC_Pratices_V3;
	public static final int  MISC_Public_V2=R.string.MISC_Public_V2;
	public static final int  MISC_Preparing_V2=R.string.MISC_Preparing_V2;
	public static final int  MISC_Pending=R.string.MISC_Pending;
	public static final int  MISC_PastGames_V3=R.string.MISC_PastGames_V3;
	public static final int  MISC_Picture=R.string.MISC_Picture;
	public static final int  MISC_None=R.string.MISC_None;
	public static final int  MISC_News=R.string.MISC_News;
	public static final int  MISC_No=R.string.MISC_No;
	/**
	 * MISC_IN_V7 pairs by meaning with MISC_OUT_V7, which is declared in the sorted block further
	 * down. Code showing either side of a substitution needs both fields.
	 */
	public static final int  MISC_IN_V7=R.string.MISC_IN_V7;
	public static final int  MISC_Following_V2=R.string.MISC_Following_V2;
	public static final int  MISC_Followers_V2=R.string.MISC_Followers_V2;
	public static final int  MISC_Blocked=R.string.MISC_Blocked;
	public static final int  MISC_FutureGames_V3=R.string.MISC_FutureGames_V3;
	public static final int  MISC_Favorite=R.string.MISC_Favorite;
	public static final int  MISC_FinalSubcategory=R.string.MISC_FinalSubcategory;
	public static final int  MISC_Filters=R.string.MISC_Filters;
	public static final int  MISC_Filter=R.string.MISC_Filter;
	public static final int  MISC_ExerciseSubcategory_V2=R.string.MISC_ExerciseSubcategory_V2;
	public static final int  MISC_ExerciseSubcategoies_V2=R.string.MISC_ExerciseSubcategoies_V2;
	public static final int  MISC_Events_V2=R.string.MISC_Events_V2;
	public static final int  MISC_ExportToCameraRoll=R.string.MISC_ExportToCameraRoll;
	/**
	 * Two non-MISC fields sit inside the MISC run. Where a field is placed in this class does not
	 * show which screen uses it; the name's prefix is the only hint.
	 */
	public static final int  TFVFollowcoachVC_TITLE_V5=R.string.TFVFollowcoachVC_TITLE_V5;
	public static final int  ModelPlayers_OpponentTeam_V2=R.string.ModelPlayers_OpponentTeam_V2;
	
	/**
	 * Selection, sending and season captions follow. MISC_SendToMail and MISC_SendToFaceBook are
	 * plain labels for choices; the sending itself happens wherever the chosen option is handled.
	 */
	public static final int  MISC_SelectOption=R.string.MISC_SelectOption;
	public static final int  MISC_SendToMail=R.string.MISC_SendToMail;
	public static final int  MISC_SendToFaceBook=R.string.MISC_SendToFaceBook;
	public static final int  MISC_SelectCategory=R.string.MISC_SelectCategory;
	public static final int  MISC_SelectSubcategory=R.string.MISC_SelectSubcategory;
	public static final int  MISC_SelectFinalSubcategory=R.string.MISC_SelectFinalSubcategory;
	public static final int  MISC_SeasonGames=R.string.MISC_SeasonGames;
	public static final int  MISC_Seasons=R.string.MISC_Seasons;
	public static final int  MISC_Season=R.string.MISC_Season;
	/**
	 * MISC_Score holds the caption only. A score value shown beside it is formatted by the code
	 * that displays it, not looked up here.
	 */
	public static final int  MISC_Score=R.string.MISC_Score;	
	public static final int  MISC_Selected=R.string.MISC_Selected;
	public static final int  MISC_Success=R.string.MISC_Success;
	public static final int  MISC_Stats=R.string.MISC_Stats;
	public static final int  MISC_Social=R.string.MISC_Social;
	public static final int  MISC_Sharing=R.string.MISC_Sharing;
	public static final int  MISC_SendRequest=R.string.MISC_SendRequest;
	public static final int  MISC_Shop=R.string.MISC_Shop;
	
	
	/**
	 * Unit labels for a player's height and weight. Only the unit word is a resource; the number
	 * beside it comes from the caller. Showing another unit would take both a different label id
	 * and a converted number.
	 */
	public static final int  TFVPlayerDetailFragment_meters=R.string.TFVPlayerDetailFragment_meters;
	public static final int  TFVPlayerDetailFragment_kilograms=R.string.TFVPlayerDetailFragment_kilograms;
	/**
	 * Metric detail and list captions. Max value, description and name labels line up with the
	 * three metric validation messages among the business messages, but no code here links a label
	 * to its message.
	 */
	public static final int  TFVPlayerMetricDetailsVC_LBL_MaxMetricValue_V3=R.string.TFVPlayerMetricDetailsVC_LBL_MaxMetricValue_V3;
	public static final int  TFVPlayerMetricDetailsVC_LBL_MetricDescription_V3=R.string.TFVPlayerMetricDetailsVC_LBL_MetricDescription_V3;
	public static final int  TFVPlayerMetricDetailsVC_LBL_MetricName_V3=R.string.TFVPlayerMetricDetailsVC_LBL_MetricName_V3;
	public static final int  TFVPlayerMetricDetailsVC_TITLE_NewPlayerMetric_V3=R.string.TFVPlayerMetricDetailsVC_TITLE_NewPlayerMetric_V3;
	public static final int  TFVPlayerMetricDetailsVC_TITLE_PlayerMetricDetails_V3=R.string.TFVPlayerMetricDetailsVC_TITLE_PlayerMetricDetails_V3;
	public static final int  TFVPlayerMetricTVC_TABLE_Attribute_V3=R.string.TFVPlayerMetricTVC_TABLE_Attribute_V3;
	public static final int  TFVPlayerMetricTVC_TITLE_PlayerMetric_V3=R.string.TFVPlayerMetricTVC_TITLE_PlayerMetric_V3;
	/**
	 * Season player list captions and tooltips. The three TOOLTIP fields after the current-season
	 * label are separate entries, each fetched on its own by the screen that shows it.
	 */
	public static final int  TFVSeasonPlayersTVC_FILTER_TITLE_SeasonPlayers=R.string.TFVSeasonPlayersTVC_FILTER_TITLE_SeasonPlayers;
	public static final int  TFVSeasonPlayersTVC_TABLECELL_Details_TITLE_CurrentSeasonNone=R.string.TFVSeasonPlayersTVC_TABLECELL_Details_TITLE_CurrentSeasonNone;
	public static final int  TFVSeasonPlayersTVC_LBL_CurrentSeason_V2=R.string.TFVSeasonPlayersTVC_LBL_CurrentSeason_V2;
	public static final int  TFVSeasonPlayersTVC_TOOLTIP_TheCheckedPlayersAreThePlayersCurrentlyOnThisSeason=R.string.TFVSeasonPlayersTVC_TOOLTIP_TheCheckedPlayersAreThePlayersCurrentlyOnThisSeason;
	public static final int  TFVSeasonPlayersTVC_TOOLTIP_YouCanAddAnotherPlayerToThisSeasonHere=R.string.TFVSeasonPlayersTVC_TOOLTIP_YouCanAddAnotherPlayerToThisSeasonHere;
	public static final int  TFVSeasonPlayersTVC_TOOLTIP_YouCanFilterThePlayerResultsHere=R.string.TFVSeasonPlayersTVC_TOOLTIP_YouCanFilterThePlayerResultsHere;
	public static final int  TFVSeasonPlayersTVC_TOOLTIP_AddPlayersHere=R.string.TFVSeasonPlayersTVC_TOOLTIP_AddPlayersHere;
	
	/**
	 * This _V3 field and TFVPlayersFilterVC_SEASON_TEAM_NAME_PlayerCurrentlyInNoSeasonAtAll,
	 * declared far below without the suffix, name two distinct resources. Which text appears
	 * depends on which of the two a screen references.
	 */
	public static final int  TFVPlayersFilterVC_SEASON_TEAM_NAME_PlayerCurrentlyInNoSeasonAtAll_V3 =R.string.TFVPlayersFilterVC_SEASON_TEAM_NAME_PlayerCurrentlyInNoSeasonAtAll_V3;
	
	
	/**
	 * Player detail section titles and tooltips. The _V3 table titles and the unsuffixed ones are
	 * mixed freely, and the suffix does not mark a separate group here.
	 */
	public static final int  TFVPlayerDetails_TABLE_ManagerEmail_V6=R.string.TFVPlayerDetails_TABLE_ManagerEmail_V6;
	public static final int  TFVPlayerDetails_TABLE_Recent_Matches_V3=R.string.TFVPlayerDetails_TABLE_Recent_Matches_V3;
	public static final int  TFVPlayerDetails_TABLE_Other_V3=R.string.TFVPlayerDetails_TABLE_Other_V3;
	public static final int  TFVPlayerDetails_TABLE_AttributePieChart_V3=R.string.TFVPlayerDetails_TABLE_AttributePieChart_V3;
	public static final int  TFVPlayerDetails_TABLE_Details_V3=R.string.TFVPlayerDetails_TABLE_Details_V3;
	/**
	 * TFVPlayerDetails_TOOLTIP_FavoritePlayerExplanation and MISC_Favorite are different
	 * resources. A favorite control with a tooltip therefore uses two fields, one for its caption
	 * and one for the explanation.
	 */
	public static final int  TFVPlayerDetails_TOOLTIP_FavoritePlayerExplanation=R.string.TFVPlayerDetails_TOOLTIP_FavoritePlayerExplanation;
	public static final int  TFVPlayerDetails_LBL_BrowsePlayerNotes=R.string.TFVPlayerDetails_LBL_BrowsePlayerNotes;
	public static final int  TFVPlayerDetails_TOOLTIP_UnlockToEditPlayerInfo_V2=R.string.TFVPlayerDetails_TOOLTIP_UnlockToEditPlayerInfo_V2;
	public static final int  TFVPlayerDetails_LBL_AlternativePositions=R.string.TFVPlayerDetails_LBL_AlternativePositions;
	public static final int  TFVPlayerDetails_TABLE_PlayerStats=R.string.TFVPlayerDetails_TABLE_PlayerStats;
	public static final int  TFVPlayerDetails_TABLE_PlayerPictures=R.string.TFVPlayerDetails_TABLE_PlayerPictures;
	public static final int  TFVPlayerDetails_TABLE_CurrentTeam=R.string.TFVPlayerDetails_TABLE_CurrentTeam;
	public static final int  TFVPlayerDetails_TABLE_CurrentSeason=R.string.TFVPlayerDetails_TABLE_CurrentSeason;
	
	/**
	 * Empty-state and tooltip texts for player notes. Empty general notes and empty game notes
	 * have their own ids, so the list can say which kind is missing.
	 */
	public static final int  TFVPlayerNotesTVC_TABLE_EmptyGeneralNote=R.string.TFVPlayerNotesTVC_TABLE_EmptyGeneralNote;
	public static final int  TFVPlayerNotesTVC_TABLE_EmptyGameNote=R.string.TFVPlayerNotesTVC_TABLE_EmptyGameNote;
	public static final int  TFVPlayerNotesTVC_JSNOTIFIER_PlayerHacentNote=R.string.TFVPlayerNotesTVC_JSNOTIFIER_PlayerHacentNote;
	public static final int  TFVPlayerNotesTVC_TOOLTIP_YouCanAddANoteHere=R.string.TFVPlayerNotesTVC_TOOLTIP_YouCanAddANoteHere;
	public static final int  TFVPlayerNotesTVC_TABLE_CreatedOn=R.string.TFVPlayerNotesTVC_TABLE_CreatedOn;
	
	/**
	 * A title and two button labels for choosing how a note is saved. The public and private
	 * labels are separate ids, so a dialog offering both choices needs both fields.
	 */
	public static final int  TFVPlayerNote_TITLE_SaveMethod=R.string.TFVPlayerNote_TITLE_SaveMethod;
	public static final int  TFVPlayerNote_BTN_SavePublicNote_V2=R.string.TFVPlayerNote_BTN_SavePublicNote_V2;
	public static final int  TFVPlayerNote_BTN_SavePrivateNote_V2=R.string.TFVPlayerNote_BTN_SavePrivateNote_V2;
	public static final int  TFVPlayerNote_TITLE_PlayerNote=R.string.TFVPlayerNote_TITLE_PlayerNote;
	
	
	//TFVInPurchasesTVC
	public static final int  TFVInPurchasesTVC_TABLE_AvaiablePurchases=R.string.TFVInPurchasesTVC_TABLE_AvaiablePurchases;
	public static final int  TFVInPurchasesTVC_TABLE_Installed=R.string.TFVInPurchasesTVC_TABLE_Installed;
	public static final int  TFVInPurchasesTVC_TABLE_PriceVal=R.string.TFVInPurchasesTVC_TABLE_PriceVal;
	/**
	 * The purchases list title keeps its resource entry's spelling and a _V2 suffix, unlike the
	 * three table captions above it. It must be referenced exactly as declared.
	 */
	public static final int  TFVInPurchasesTVC_TITLE_InAppPurchaches_V2=R.string.TFVInPurchasesTVC_TITLE_InAppPurchaches_V2;
	//TFVInPurchasesDetailsVC
	public static final int  TFVInPurchasesDetailsVC_TABLE_PurchaseDetails=R.string.TFVInPurchasesDetailsVC_TABLE_PurchaseDetails;
	/**
	 * MISC_Description is a general caption placed among purchase-detail fields, and
	 * MISC_TakePicture a little below sits among picture fields. Both are ordinary MISC_ ids,
	 * usable anywhere despite where they are declared.
	 */
	public static final int  MISC_Description=R.string.MISC_Description;
	public static final int  TFVInPurchasesDetailsVC_TITLE_PurchaseDetails=R.string.TFVInPurchasesDetailsVC_TITLE_PurchaseDetails;
	
	/**
	 * Picture gallery titles are separate for player pictures and game pictures. A gallery screen
	 * reused for both picks its title field by what it is showing.
	 */
	public static final int  TFVPicturesThumbnailVC_TITLE_PlayerPictures=R.string.TFVPicturesThumbnailVC_TITLE_PlayerPictures;
	public static final int  TFVPicturesThumbnailVC_TOOLTIP_YouHaveAnyPicturesYetYouCanAddPicturesHere=R.string.TFVPicturesThumbnailVC_TOOLTIP_YouHaveAnyPicturesYetYouCanAddPicturesHere;
	public static final int  TFVPicturesThumbnailVC_TITLE_GamePictures=R.string.TFVPicturesThumbnailVC_TITLE_GamePictures;
	public static final int  MISC_TakePicture=R.string.MISC_TakePicture;
	/**
	 * Subject line for mailing pictures. Intent.EXTRA_SUBJECT expects a String, so this id has to
	 * be resolved with getString before it goes into an email intent. Putting the int itself there
	 * would send a number, not the subject.
	 */
	public static final int  TFVPicturesThumbnailVC_MAIL_SUBJECT=R.string.TFVPicturesThumbnailVC_MAIL_SUBJECT;
	
	public static final int  TFVChronometerVC_TABLE_CurrentStartedExercices=R.string.TFVChronometerVC_TABLE_CurrentStartedExercices;
	
	//FILTER
	public static final int  TFVPlayersFilterVC_SEASON_NAME_NoSeason=R.string.TFVPlayersFilterVC_SEASON_NAME_NoSeason;
	/**
	 * Section titles for the player filter: other options, players from seasons, players with
	 * selected options and players in selected seasons. Each section header reads its own field.
	 */
	public static final int  TFVPlayersFilterVC_TABLE_SECTION_TITLE_OtherPlayerOptions=R.string.TFVPlayersFilterVC_TABLE_SECTION_TITLE_OtherPlayerOptions;
	public static final int  TFVPlayersFilterVC_TABLE_SECTION_TITLE_PlayersFromSeasons=R.string.TFVPlayersFilterVC_TABLE_SECTION_TITLE_PlayersFromSeasons;
	public static final int  TFVPlayersFilterVC_TABLE_SECTION_TITLE_PlayersWithSelectedOptions=R.string.TFVPlayersFilterVC_TABLE_SECTION_TITLE_PlayersWithSelectedOptions;
	public static final int  TFVPlayersFilterVC_TABLE_SECTION_TITLE_PlayersInSelectedSeasons=R.string.TFVPlayersFilterVC_TABLE_SECTION_TITLE_PlayersInSelectedSeasons;
	
	/**
	 * Each filter option comes as a TITLE and a DETAILS id, for example summoned players has a
	 * title and a matching detail line. A table cell showing one option sets both texts from the
	 * pair.
	 */
	public static final int  TFVPlayersFilterVC_TABLECELL_TITLE_SummonedPlayers_V2=R.string.TFVPlayersFilterVC_TABLECELL_TITLE_SummonedPlayers_V2;
	public static final int  TFVPlayersFilterVC_TABLECELL_DETAILS_OnlyPlayersTagedWithSummonedForGame_V2=R.string.TFVPlayersFilterVC_TABLECELL_DETAILS_OnlyPlayersTagedWithSummonedForGame_V2;
	public static final int  TFVPlayersFilterVC_TABLECELL_TITLE_OnlyActivePlayer_V2=R.string.TFVPlayersFilterVC_TABLECELL_TITLE_OnlyActivePlayer_V2;
	public static final int  TFVPlayersFilterVC_TABLECELL_DETAILS_OnlyPlayersTagedActive_V2=R.string.TFVPlayersFilterVC_TABLECELL_DETAILS_OnlyPlayersTagedActive_V2;
	
	//TFVWallTVC
	public static final int  TFVWallTVC_TABLE_SecondsAgo_V4=R.string.TFVWallTVC_TABLE_SecondsAgo_V4;
	public static final int  TFVWallTVC_TABLE_MinutesAgo_V4=R.string.TFVWallTVC_TABLE_MinutesAgo_V4;
	public static final int  TFVWallTVC_TABLE_DaysAgo_V4=R.string.TFVWallTVC_TABLE_DaysAgo_V4;
	
	//TFVGameEventDetailsVC
	public static final int  TFVGameEventDetailsVC_TITLE_GameEventSubtitle_V3=R.string.TFVGameEventDetailsVC_TITLE_GameEventSubtitle_V3;
	public static final int  TFVGameEventDetailsVC_TITLE_OtherPlayerEdit=R.string.TFVGameEventDetailsVC_TITLE_OtherPlayerEdit;
	
	//TFVPlayerStatsDetailsVC
	public static final int  TFVPlayerStatsDetailsVC_JNOTIFIER_LoadingGamesPractices_V7=R.string.TFVPlayerStatsDetailsVC_JNOTIFIER_LoadingGamesPractices_V7;
	public static final int  TFVPlayerStatsDetailsVC_TITLE_PlayerStats_V2=R.string.TFVPlayerStatsDetailsVC_TITLE_PlayerStats_V2;
	//TFVManageFollowersTVC
	public static final int  TFVManageFollowersTVC_JSNOTIFIER_GettingRecordsCoach=R.string.TFVManageFollowersTVC_JSNOTIFIER_GettingRecordsCoach;
	public static final int  TFVManageFollowersTVC_ACTIONSHEET_StopFollowing=R.string.TFVManageFollowersTVC_ACTIONSHEET_StopFollowing;
	public static final int  TFVManageFollowersTVC_ACTIONSHEET_SetDefaultFollowing=R.string.TFVManageFollowersTVC_ACTIONSHEET_SetDefaultFollowing;
	public static final int  TFVManageFollowersTVC_TABLE_CoachesThatYouCanOnlySeeTheWall_V5=R.string.TFVManageFollowersTVC_TABLE_CoachesThatYouCanOnlySeeTheWall_V5;
	public static final int  TFVManageFollowersTVC_TABLE_CoachesThatGaveYouAditionalPermissions_V5=R.string.TFVManageFollowersTVC_TABLE_CoachesThatGaveYouAditionalPermissions_V5;
	
	
	/**
	 * Two notifier texts for personal info. They belong with the larger TFVPersonalInfoVC_ set in
	 * the sorted block further down.
	 */
	public static final int  TFVPersonalInfoVC_JSNOTIFIER_GrantNotes4FansAccess_V5=R.string.TFVPersonalInfoVC_JSNOTIFIER_GrantNotes4FansAccess_V5;
	public static final int  TFVPersonalInfoVC_JSNOTIFIER_ExerciceDetailsFromPracticeWillBeAvailableToYourFollowersByDefault_V5=R.string.TFVPersonalInfoVC_JSNOTIFIER_ExerciceDetailsFromPracticeWillBeAvailableToYourFollowersByDefault_V5;
	
	/**
	 * Sharing screen labels, alerts, tooltips and notifiers. The TFVSharingTVC_ prefix recurs in
	 * five more places in this class, so search by prefix rather than reading only this block.
	 */
	public static final int  TFVSharingTVC_LBL_LastSync_V2=R.string.TFVSharingTVC_LBL_LastSync_V2;
	public static final int  TFVSharingTVC_Alert_EnableFollowersToSyncronize_V2=R.string.TFVSharingTVC_Alert_EnableFollowersToSyncronize_V2;
	public static final int  TFVSharingTVC_LBL_Never_V2=R.string.TFVSharingTVC_LBL_Never_V2;
	public static final int  TFVSharingTVC_Alert_EnableFollowers_V2=R.string.TFVSharingTVC_Alert_EnableFollowers_V2;
	public static final int  TFVSharingTVC_TOOLTIP_InfoToSynchronizeApp_V3=R.string.TFVSharingTVC_TOOLTIP_InfoToSynchronizeApp_V3;
	public static final int  TFVSharingTVC_TOOLTIP_InfoToSynchronizeAppClient_V3=R.string.TFVSharingTVC_TOOLTIP_InfoToSynchronizeAppClient_V3;
	public static final int  TFVSharingTVC_JSNOTIFIER_SharedRecordsSentServer_V3=R.string.TFVSharingTVC_JSNOTIFIER_SharedRecordsSentServer_V3;
	public static final int  TFVSharingTVC_JSNOTIFIER_GettingRecordsCoach_V3=R.string.TFVSharingTVC_JSNOTIFIER_GettingRecordsCoach_V3;
	
	
	/**
	 * Labels for one player's data in one game: summoned, shots off and on target, played time,
	 * and position. TFVPlayerGameDetailsVC_LBL_Summoned is a different resource from
	 * MISC_Summoned_V3 even though both names end in the same word.
	 */
	public static final int  TFVPlayerGameDetailsVC_LBL_Summoned=R.string.TFVPlayerGameDetailsVC_LBL_Summoned;
	public static final int  TFVPlayerGameDetailsVC_LBL_ShotOffTarget=R.string.TFVPlayerGameDetailsVC_LBL_ShotOffTarget;
	public static final int  TFVPlayerGameDetailsVC_LBL_ShotOnTarget=R.string.TFVPlayerGameDetailsVC_LBL_ShotOnTarget;
	public static final int  TFVPlayerGameDetailsVC_LBL_PlayedTime=R.string.TFVPlayerGameDetailsVC_LBL_PlayedTime;
	public static final int  TFVPlayerGameDetailsVC_LBL_PositionOnGame_V3=R.string.TFVPlayerGameDetailsVC_LBL_PositionOnGame_V3;
	
	/**
	 * A sharing label and two picture-screen titles grouped by placement.
	 * TFVPicturesThumbnailVC_TITLE_UpdateYourStatus_V3 and TFVSharingTVC_TITLE_UpdateYourStatus_V3
	 * further down are separate entries with matching name tails.
	 */
	public static final int  TFVSharingTVC_LBL_YouHaveNoPictures_V3=R.string.TFVSharingTVC_LBL_YouHaveNoPictures_V3;
	public static final int  TFVPicturesThumbnailVC_TITLE_UpdateYourStatus_V3=R.string.TFVPicturesThumbnailVC_TITLE_UpdateYourStatus_V3;
	public static final int  TFVPicturesThumbnailVC_AWAYTING_CheckingForMorePossibleNewImages_V6=R.string.TFVPicturesThumbnailVC_AWAYTING_CheckingForMorePossibleNewImages_V6;
	
	/**
	 * Stats screen notifiers for a future day and for missing permission. Both are plain ids; the
	 * date comparison and the permission check belong to whatever code chooses to show them.
	 */
	public static final int  TFVStatsVC_JSNOTIFIER_TheSelectedDayIsInFuture_V2=R.string.TFVStatsVC_JSNOTIFIER_TheSelectedDayIsInFuture_V2;
	public static final int  TFVStatsVC_JSNOTIFIER_YouDontHavePermissonToSeeTheStatsOf_V3=R.string.TFVStatsVC_JSNOTIFIER_YouDontHavePermissonToSeeTheStatsOf_V3;
	
	/**
	 * The names mention a one-week and a two-month span, but this class holds no numbers. If a
	 * zoom range is checked against such bounds, the check lives where these ids are used, and
	 * changing a bound leaves this resource text to be edited on its own.
	 */
	public static final int  TFVStatsDetailsVC_Alert_NoZoomLesserThan1Week=R.string.TFVStatsDetailsVC_Alert_NoZoomLesserThan1Week;
	public static final int  TFVStatsDetailsVC_Alert_NoZoomBiggerThan2Months=R.string.TFVStatsDetailsVC_Alert_NoZoomBiggerThan2Months;
	
	public static final int MISC_Games= R.string.MISC_Games;
	public static final int MISC_General= R.string.MISC_General;
	public static final int MISC_Goals= R.string.MISC_Goals;
	public static final int MISC_Gallery= R.string.MISC_Gallery;
	public static final int MISC_Home= R.string.MISC_Home;
	/**
	 * MISC_AlternativePositions, TFVPlayerDetails_LBL_AlternativePositions and
	 * TFVPlayerDetails_TABLE_PlayerAlternativePositions further down are three resources for
	 * similar captions. Each field yields its own text.
	 */
	public static final int MISC_AlternativePositions= R.string.MISC_AlternativePositions;
	public static final int MISC_All= R.string.MISC_All;
	public static final int MISC_Away= R.string.MISC_Away;
	public static final int MISC_MainPurpose= R.string.MISC_MainPurpose;
	public static final int MISC_MyTeam_V2= R.string.MISC_MyTeam_V2;
	public static final int MISC_Yes= R.string.MISC_Yes;
	public static final int MISC_Settings= R.string.MISC_Settings;
	/**
	 * MISC_PleaseTryAgainLatter and TFVInAppPurchasesDetailsVC_ALERT_PleaseTryAgainLatter end in
	 * the same words but name different resources, so purchase alerts and general alerts can word
	 * the retry request independently.
	 */
	public static final int MISC_PleaseTryAgainLatter= R.string.MISC_PleaseTryAgainLatter;
	public static final int MISC_Details= R.string.MISC_Details;
	public static final int MISC_Actions= R.string.MISC_Actions;
	public static final int MISC_Error= R.string.MISC_Error;
	public static final int MISC_PlayerDetails= R.string.MISC_PlayerDetails;
	public static final int MISC_SeasonStats= R.string.MISC_SeasonStats;
	public static final int MISC_Exercises= R.string.MISC_Exercises;
	public static final int MISC_Goalkeeper= R.string.MISC_Goalkeeper;
	public static final int MISC_Goalkeepers= R.string.MISC_Goalkeepers;
	/**
	 * Refresh-state labels follow. MISC_TouchToAddMore_V6 has a _V5 twin further down that names a
	 * separate resource.
	 */
	public static final int MISC_ReleaseToRefresh= R.string.MISC_ReleaseToRefresh;
	public static final int MISC_PullToRefresh_V3= R.string.MISC_PullToRefresh_V3;
	public static final int MISC_TouchToAddMore_V6= R.string.MISC_TouchToAddMore_V6;
	public static final int MISC_Refreshing_V3= R.string.MISC_Refreshing_V3;

	/**
	 * In-app purchase detail labels. Their prefix is TFVInAppPurchasesDetailsVC_, while the block
	 * under the TFVInPurchasesDetailsVC comment uses TFVInPurchasesDetailsVC_. A search on either
	 * prefix alone finds only one of the two sets of purchase-detail strings.
	 */
	public static final int TFVInAppPurchasesDetailsVC_ALERTTitle_NotAvaiable = R.string.TFVInAppPurchasesDetailsVC_ALERTTitle_NotAvaiable;
	public static final int TFVInAppPurchasesDetailsVC_ALERTDecription_NotAvaiable = R.string.TFVInAppPurchasesDetailsVC_ALERTDecription_NotAvaiable;
	public static final int TFVInAppPurchasesDetailsVC_LBL_Price = R.string.TFVInAppPurchasesDetailsVC_LBL_Price;
	public static final int TFVInAppPurchasesDetailsVC_ALERT_RestoreSucess = R.string.TFVInAppPurchasesDetailsVC_ALERT_RestoreSucess;
	public static final int TFVInAppPurchasesDetailsVC_BTN_Restore = R.string.TFVInAppPurchasesDetailsVC_BTN_Restore;
	public static final int TFVInAppPurchasesDetailsVC_ALERT_PurchaseStopped = R.string.TFVInAppPurchasesDetailsVC_ALERT_PurchaseStopped;
	public static final int TFVInAppPurchasesDetailsVC_ALERT_PleaseTryAgainLatter = R.string.TFVInAppPurchasesDetailsVC_ALERT_PleaseTryAgainLatter;
	public static final int TFVInAppPurchasesDetailsVC_ALERT_RestoreIssue = R.string.TFVInAppPurchasesDetailsVC_ALERT_RestoreIssue;
	public static final int TFVInAppPurchasesDetailsVC_ALERT_PurchaseTransactionNotFound = R.string.TFVInAppPurchasesDetailsVC_ALERT_PurchaseTransactionNotFound;
	/**
	 * The battery alert is a fixed caption. Any battery level it refers to is read and compared by
	 * the code that raises the alert, since only the resource id is kept here.
	 */
	public static final int TFVInAppPurchasesDetailsVC_ALERT_BatteryChargeBellow_V2 = R.string.TFVInAppPurchasesDetailsVC_ALERT_BatteryChargeBellow_V2;	
	public static final int TFVInAppPurchasesDetailsVC_LBL_CoachInfo_V2 = R.string.TFVInAppPurchasesDetailsVC_LBL_CoachInfo_V2;
	public static final int TFVInAppPurchasesDetailsVC_JSNOTIFIER_LowerConectionConnectedForDownloadData_V3 = R.string.TFVInAppPurchasesDetailsVC_JSNOTIFIER_LowerConectionConnectedForDownloadData_V3;
	public static final int TFVInAppPurchasesDetailsVC_ALERT_DownloadingProdutsList_V3 = R.string.TFVInAppPurchasesDetailsVC_ALERT_DownloadingProdutsList_V3;		
	public static final int TFVInAppPurchasesDetailsVC_ALERT_ThePackageBeDownloadedAndInstalled_V3 = R.string.TFVInAppPurchasesDetailsVC_ALERT_ThePackageBeDownloadedAndInstalled_V3;
	
	/**
	 * Purchase list notifiers for a pending request and a timeout. They use the
	 * TFVInAppPurchasesTVC_ prefix, while the list's table labels above use TFVInPurchasesTVC_.
	 */
	public static final int TFVInAppPurchasesTVC_JSNOTIFIER_TheAvailablePurchasesAreNowBeingRequestedToServer_V2 = R.string.TFVInAppPurchasesTVC_JSNOTIFIER_TheAvailablePurchasesAreNowBeingRequestedToServer_V2;
	public static final int TFVInAppPurchasesTVC_JSNOTIFIER_TheRequestTimedOut_V5 = R.string.TFVInAppPurchasesTVC_JSNOTIFIER_TheRequestTimedOut_V5;
	
	/**
	 * Date picker warning, cell captions and season title. TFVDatePickerVC_TBLCELL_StartDate and
	 * _EndDate differ from MISC_StartDate and MISC_EndDate, so the picker's cells do not share
	 * text with other screens.
	 */
	public static final int TFVDatePickerVC_LBL_Warning_InvalidDateSelection = R.string.TFVDatePickerVC_LBL_Warning_InvalidDateSelection;
	public static final int TFVDatePickerVC_TBLCELL_CurrentDate = R.string.TFVDatePickerVC_TBLCELL_CurrentDate;
	public static final int TFVDatePickerVC_TBLCELL_StartDate = R.string.TFVDatePickerVC_TBLCELL_StartDate;
	public static final int TFVDatePickerVC_TBLCELL_EndDate = R.string.TFVDatePickerVC_TBLCELL_EndDate;
	public static final int TFVDatePickerVC_TITLE_Season = R.string.TFVDatePickerVC_TITLE_Season;
	
	/**
	 * The calendar resume title exists as _V3 here and _V5 a few fields below. Both fields stay
	 * valid because each points at its own resource, and a screen shows whichever one it names.
	 */
	public static final int TFVCalendarResumeVC_TITLE_CalendarResume_V3 = R.string.TFVCalendarResumeVC_TITLE_CalendarResume_V3;
	
	/**
	 * Five explanation texts for the calendar summary: past games, future games, completed
	 * practices, uncompleted practices, and past practices not yet completed. Each describes one
	 * counter, and the counts themselves come from the caller.
	 */
	public static final int TFVCalendarResumeVC_ALERT_DETAILS_NumberGamesFromPast_V3 = R.string.TFVCalendarResumeVC_ALERT_DETAILS_NumberGamesFromPast_V3;		
	public static final int TFVCalendarResumeVC_ALERT_DETAILS_NumberGamesFromFuture_V3 = R.string.TFVCalendarResumeVC_ALERT_DETAILS_NumberGamesFromFuture_V3;
	public static final int TFVCalendarResumeVC_ALERT_DETAILS_NumberCompletedPracticesAndAvaiableForStats_V3 = R.string.TFVCalendarResumeVC_ALERT_DETAILS_NumberCompletedPracticesAndAvaiableForStats_V3;
	public static final int TFVCalendarResumeVC_ALERT_DETAILS_NumberUnCompletedPracticesAndYetNotAvaiableForStats_V3 = R.string.TFVCalendarResumeVC_ALERT_DETAILS_NumberUnCompletedPracticesAndYetNotAvaiableForStats_V3;
	public static final int TFVCalendarResumeVC_ALERT_DETAILS_PracticesThatAreNotCompletedAltowTheyAreFromPast_V3 = R.string.TFVCalendarResumeVC_ALERT_DETAILS_PracticesThatAreNotCompletedAltowTheyAreFromPast_V3;
	public static final int TFVCalendarResumeVC_TITLE_CalendarResume_V5 = R.string.TFVCalendarResumeVC_TITLE_CalendarResume_V5;
	
	/**
	 * Chronometer alert titles and buttons. ChronometerManager_ALERT_Postpone_V2 and
	 * ChronometerManager_ALERT_Complete_V2 are separate button labels, so a dialog offering both
	 * needs both fields.
	 */
	public static final int ChronometerManager_ALERT_PracticeTimeAcheviedWarning = R.string.ChronometerManager_ALERT_PracticeTimeAcheviedWarning;
	public static final int ChronometerManager_ALERT_Timmer = R.string.ChronometerManager_ALERT_Timmer;
	public static final int ChronometerManager_ALERT_ExerciseAlreadyStarted = R.string.ChronometerManager_ALERT_ExerciseAlreadyStarted;
	public static final int ChronometerManager_ALERT_Postpone_V2 = R.string.ChronometerManager_ALERT_Postpone_V2;
	public static final int ChronometerManager_ALERT_Complete_V2 = R.string.ChronometerManager_ALERT_Complete_V2;	
	
	/**
	 * MISC_TouchToAddMore_V5 is a separate resource from MISC_TouchToAddMore_V6 above. A screen's
	 * wording depends on which suffix it uses.
	 */
	public static final int MISC_TouchToAddMore_V5 = R.string.MISC_TouchToAddMore_V5;
	public static final int MISC_StartFollowing_V5 = R.string.MISC_StartFollowing_V5;	
	public static final int MISC_Votes_V6 = R.string.MISC_Votes_V6;
	
	public static final int MISC_Of_V5 = R.string.MISC_Of_V5;
	
	/**
	 * Month names January through November run here. In java.util.Calendar, MONTH runs from 0 for
	 * JANUARY to 11 for DECEMBER. A table {MISC_January_V6, ..., MISC_December_V6} can therefore
	 * be indexed straight by calendar.get(Calendar.MONTH); for example, 2 gives MISC_March_V6.
	 */
	public static final int MISC_January_V6 = R.string.MISC_January_V6;	
	public static final int MISC_February_V6 = R.string.MISC_February_V6;	
	public static final int MISC_March_V6 = R.string.MISC_March_V6;	
	public static final int MISC_April_V6 = R.string.MISC_April_V6;	
	public static final int MISC_May_V6 = R.string.MISC_May_V6;	
	public static final int MISC_June_V6 = R.string.MISC_June_V6;	
	public static final int MISC_July_V6 = R.string.MISC_July_V6;	
	public static final int MISC_August_V6 = R.string.MISC_August_V6;	
	public static final int MISC_September_V6 = R.string.MISC_September_V6;	
	public static final int MISC_October_V6 = R.string.MISC_October_V6;	
	/**
	 * December is not in this run; MISC_December_V6 is declared in the sorted block further down.
	 * A month table built from this run alone has eleven entries, so Calendar.DECEMBER, which is
	 * 11, would index past its end.
	 */
	public static final int MISC_November_V6 = R.string.MISC_November_V6;			
		
	/**
	 * Weekdays are declared Sunday first. java.util.Calendar.DAY_OF_WEEK runs from 1 for SUNDAY to
	 * 7 for SATURDAY, so a table in this order is indexed by day minus 1. For example,
	 * Calendar.WEDNESDAY is 4, which gives index 3 and MISC_Wednesday_V2.
	 */
	public static final int MISC_Sunday_V2 = R.string.MISC_Sunday_V2;	
	public static final int MISC_Monday_V2 = R.string.MISC_Monday_V2;	
	public static final int MISC_Tuesday_V2 = R.string.MISC_Tuesday_V2;	
	public static final int MISC_Wednesday_V2 = R.string.MISC_Wednesday_V2;	
	public static final int MISC_Thursday_V2 = R.string.MISC_Thursday_V2;	
	public static final int MISC_Friday_V2 = R.string.MISC_Friday_V2;	
	public static final int MISC_Saturday_V2 = R.string.MISC_Saturday_V2;
	
	/**
	 * Image viewer title. The image editor's title and labels are declared separately a little
	 * further down with the TFVImageEditorVC_ prefix.
	 */
	public static final int TFVImageViewerVC_TITLE_SelectPicture = R.string.TFVImageViewerVC_TITLE_SelectPicture;
	
	/**
	 * Calendar notifier and tooltips under TFVCalendarVC_. Other calendar texts use the shorter
	 * CalendarVC_ prefix in the sorted block, so both prefixes need searching.
	 */
	public static final int TFVCalendarVC_JSNOTIFIER_YouAreNotCurrentlyFollowingAnyOne_V3 = R.string.TFVCalendarVC_JSNOTIFIER_YouAreNotCurrentlyFollowingAnyOne_V3;
	public static final int TFVCalendarVC_TOOLTIP_SeeSummaryCurrentMount_V3 = R.string.TFVCalendarVC_TOOLTIP_SeeSummaryCurrentMount_V3;
	public static final int TFVCalendarVC_TOOLTIP_PressHereToChangeTheActiveCoach_V3 = R.string.TFVCalendarVC_TOOLTIP_PressHereToChangeTheActiveCoach_V3;
	
	
	
	/**
	 * Picture sharing notifier and the post-on-wall title. They belong with the other
	 * TFVPicturesThumbnailVC_ fields declared in three more places.
	 */
	public static final int TFVPicturesThumbnailVC_JSNOTIFIER_InOrderShareImageMustLoginYourFacebookAcount_V3 = R.string.TFVPicturesThumbnailVC_JSNOTIFIER_InOrderShareImageMustLoginYourFacebookAcount_V3;

	public static final int TFVPicturesThumbnailVC_TITLE_PostOnYourWall_V3  = R.string.TFVPicturesThumbnailVC_TITLE_PostOnYourWall_V3;
	
	/**
	 * Confirmation text for completing an exercise on the chronometer screen. It is a separate
	 * resource from the chronometer alert titles above, so a change to one leaves the other
	 * unchanged.
	 */
	public static final int TFVChronometerVC_ALERT_AreYouSureYouWantToCompleteExercise = R.string.TFVChronometerVC_ALERT_AreYouSureYouWantToCompleteExercise;
	
	/**
	 * Two waiting messages for calendar downloads and updates. Fields with WAITING in their names
	 * show up under several prefixes in this class.
	 */
	public static final int TFVCalendarVC_WAITING_DownloadingGamesAndPracticesChanges_V6 = R.string.TFVCalendarVC_WAITING_DownloadingGamesAndPracticesChanges_V6;
	public static final int TFVCalendarVC_WAITING_UpdatingPracticeWithLastChanges_V6 = R.string.TFVCalendarVC_WAITING_UpdatingPracticeWithLastChanges_V6;
	/**
	 * Image editor title, shared-with-followers label and comment placeholder. A hint set through
	 * EditText.setHint(int) can take the placeholder id directly, without resolving it first.
	 */
	public static final int TFVImageEditorVC_TITLE_ImageEditor = R.string.TFVImageEditorVC_TITLE_ImageEditor;
	public static final int TFVImageEditorVC_LBL_SharedAllFollowers = R.string.TFVImageEditorVC_LBL_SharedAllFollowers;
	public static final int TFVImageEditorVC_Placeholder_WriteComment_V3 = R.string.TFVImageEditorVC_Placeholder_WriteComment_V3;
	
	/**
	 * Certified-coach title and follow prompt use the TFVCertifiedCoachsTFV_ prefix. The matching
	 * notifiers below use TFVCertifiedCoachsTVC_, a different ending, so searching the shared stem
	 * finds both.
	 */
	public static final int TFVCertifiedCoachsTFV_TITLE_CertifiedCoach_V3 = R.string.TFVCertifiedCoachsTFV_TITLE_CertifiedCoach_V3;	
	public static final int TFVCertifiedCoachsTFV_ALERT_DoYouWantToFollow_V3 = R.string.TFVCertifiedCoachsTFV_ALERT_DoYouWantToFollow_V3;
	
	/**
	 * Title for the featured coaches list, under its own prefix. The featured and certified
	 * empty-list notifiers follow just below.
	 */
	public static final int TFVServerCoachsTVC_TITLE_FeaturedCoaches_V5 = R.string.TFVServerCoachsTVC_TITLE_FeaturedCoaches_V5;
	
	/**
	 * Two empty-list notifiers, one for featured coaches and one for certified coaches. Showing
	 * the wrong one gives the user the wrong explanation, so choose the field by which list came
	 * back empty.
	 */
	public static final int TFVCertifiedCoachsTVC_JSNOTIFIER_ThereArentAvailableYetFeaturedCoaches_V5 = R.string.TFVCertifiedCoachsTVC_JSNOTIFIER_ThereArentAvailableYetFeaturedCoaches_V5;
	public static final int TFVCertifiedCoachsTVC_JSNOTIFIER_ThereAreNotAvailableYetCertifiedCoachs_V5 = R.string.TFVCertifiedCoachsTVC_JSNOTIFIER_ThereAreNotAvailableYetCertifiedCoachs_V5;
	
	/**
	 * Authentication label with the same unusual prefix as the welcome label near the home screen
	 * fields. It is used as it stands.
	 */
	public static final int ViewControllerForDuplicateEndCaps_LBL_Authentication_V3 = R.string.ViewControllerForDuplicateEndCaps_LBL_Authentication_V3;
	
	/**
	 * Report configuration title and option labels.
	 * TFVReportConfigurationVC_LBL_ExercisesPerPage_V6 is only a caption; the per-page number
	 * itself is not held here.
	 */
	public static final int TFVReportConfigurationVC_TITLE_ReportConfiguration_V5 = R.string.TFVReportConfigurationVC_TITLE_ReportConfiguration_V5;
	public static final int TFVReportConfigurationVC_LBL_AddExtraFields_V5 = R.string.TFVReportConfigurationVC_LBL_AddExtraFields_V5;
	public static final int TFVReportConfigurationVC_LBL_PrintExerciceImages_V5 = R.string.TFVReportConfigurationVC_LBL_PrintExerciceImages_V5;
	public static final int TFVReportConfigurationVC_LBL_ExercisesPerPage_V6 = R.string.TFVReportConfigurationVC_LBL_ExercisesPerPage_V6;
	/**
	 * Navigation drawer section titles. More TFVLeftSlidingTVC_ titles appear three fields down, a
	 * few more after the voting labels, and again in the sorted block.
	 */
	public static final int TFVLeftSlidingTVC_TITLE_Navigation_V6 = R.string.TFVLeftSlidingTVC_TITLE_Navigation_V6;
	public static final int TFVLeftSlidingTVC_TITLE_CoachsImFollowing_V6 = R.string.TFVLeftSlidingTVC_TITLE_CoachsImFollowing_V6;
	
	public static final int TFVLeftSlidingTVC_TITLE_StartFollowingNewCoach_V6 = R.string.TFVLeftSlidingTVC_TITLE_StartFollowingNewCoach_V6;
	/**
	 * Sharing alerts and a waiting message for coach following and featured lists. The long field
	 * name matches its resource entry letter for letter, which any rename has to preserve.
	 */
	public static final int TFVSharingTVC_ALERT_YouArentFollowingAnyCoachDoYouWantSendRequestToStartFollowingCoach_V6 = R.string.TFVSharingTVC_ALERT_YouArentFollowingAnyCoachDoYouWantSendRequestToStartFollowingCoach_V6;
	public static final int TFVSharingTVC_WAITING_UpdatingBasicCoachInfo_V6 = R.string.TFVSharingTVC_WAITING_UpdatingBasicCoachInfo_V6;
	public static final int TFVSharingTVC_ALERT_TheFeaturedList_V5 = R.string.TFVSharingTVC_ALERT_TheFeaturedList_V5;
	
	/**
	 * Alert text about voting access for man of the match. The voting labels after it are separate
	 * entries, each set by the control that shows it.
	 */
	public static final int TFVGameDetailsVC_ALERT_ToAccessTheVoteOnTheManOfTheMatchYouShouldAllowFansAndYouMustShareInformation_V6 = R.string.TFVGameDetailsVC_ALERT_ToAccessTheVoteOnTheManOfTheMatchYouShouldAllowFansAndYouMustShareInformation_V6;
	public static final int TFVGameDetailsVC_LBL_ManOfTheMatch_V6 = R.string.TFVGameDetailsVC_LBL_ManOfTheMatch_V6;
	public static final int TFVGameDetailsVC_LBL_ClickToVote_V6 = R.string.TFVGameDetailsVC_LBL_ClickToVote_V6;
	public static final int TFVGameDetailsVC_LBL_PressForMore_V6 = R.string.TFVGameDetailsVC_LBL_PressForMore_V6;
	public static final int TFVGameDetailsVC_TITLE_YouMustVoteToSeeTheResults_V6 = R.string.TFVGameDetailsVC_TITLE_YouMustVoteToSeeTheResults_V6;
	public static final int TFVGameDetailsVC_TABLECELL_AddYourOpinion_V6 = R.string.TFVGameDetailsVC_TABLECELL_AddYourOpinion_V6;
	public static final int TFVGameDetailsVC_LBL_VoteToReveal_V6 = R.string.TFVGameDetailsVC_LBL_VoteToReveal_V6;
	public static final int TFVGameDetailsVC_LBL_PressToReveal_V6 = R.string.TFVGameDetailsVC_LBL_PressToReveal_V6;
	
	/**
	 * The vote-limit alert's name does not say how many votes are allowed, and this class holds no
	 * limit. Any number shown to the user has to come from the caller.
	 */
	public static final int TFVGameDetailsVC_ALERT_YouCanOnlyVoteTimesOfEachGame_V6 = R.string.TFVGameDetailsVC_ALERT_YouCanOnlyVoteTimesOfEachGame_V6;
	
	public static final int TFVGameDetailsVC_LBL_PressToChangeVote_V6 = R.string.TFVGameDetailsVC_LBL_PressToChangeVote_V6;
	public static final int TFVLeftSlidingTVC_TITLE_ManageCoachs_V6 = R.string.TFVLeftSlidingTVC_TITLE_ManageCoachs_V6;
	
	
	/**
	 * Sync action sheet title and options: pick a month, get, and full synchronization. A sheet
	 * offering these choices needs all three fields.
	 */
	public static final int TFVSharingTVC_ACTIONSHEET_PickTheMonthYouWantToSync_V5 = R.string.TFVSharingTVC_ACTIONSHEET_PickTheMonthYouWantToSync_V5;
	public static final int TFVSharingTVC_ACTIONSHEET_Get_V5 = R.string.TFVSharingTVC_ACTIONSHEET_Get_V5;
	public static final int TFVSharingTVC_ACTIONSHEET_FullSyncronizationSlower_V6 = R.string.TFVSharingTVC_ACTIONSHEET_FullSyncronizationSlower_V6;
	
	public static final int TFVLeftSlidingTVC_TITLE_Others_V6 = R.string.TFVLeftSlidingTVC_TITLE_Others_V6;
	/**
	 * Backup progress labels split by direction. Receiving covers database and images; sending
	 * covers database and images. Each image transfer also has a preparing label, giving six
	 * fields in this short stretch.
	 */
	public static final int TFVBackupVC_LBL_PreparingToReceiveImages_V6 = R.string.TFVBackupVC_LBL_PreparingToReceiveImages_V6;
	public static final int TFVBackupVC_LBL_ReceivingImagesRemaining_V6 = R.string.TFVBackupVC_LBL_ReceivingImagesRemaining_V6;
	public static final int TFVBackupVC_LBL_ReceivingDatabaseFile_V6 = R.string.TFVBackupVC_LBL_ReceivingDatabaseFile_V6;
	public static final int TFVBackupVC_LBL_SendingDatabaseFile_V6 = R.string.TFVBackupVC_LBL_SendingDatabaseFile_V6;
	
	public static final int TFVBackupVC_LBL_PreparingToSendImages_V6 = R.string.TFVBackupVC_LBL_PreparingToSendImages_V6;
	public static final int TFVBackupVC_LBL_SendingImagesRemaining_V6 = R.string.TFVBackupVC_LBL_SendingImagesRemaining_V6;
	
	/**
	 * Two sharing labels describing following and sharing, plus a status-update title. The title
	 * is distinct from TFVPicturesThumbnailVC_TITLE_UpdateYourStatus_V3.
	 */
	public static final int TFVSharingTVC_LBL_FollowingDetailsCoachsFollowingCoachesWalls_V5 = R.string.TFVSharingTVC_LBL_FollowingDetailsCoachsFollowingCoachesWalls_V5;
	public static final int TFVSharingTVC_LBL_SharingDataWithUsersSharingWallWithUsers_V5 = R.string.TFVSharingTVC_LBL_SharingDataWithUsersSharingWallWithUsers_V5;
	public static final int TFVSharingTVC_TITLE_UpdateYourStatus_V3 = R.string.TFVSharingTVC_TITLE_UpdateYourStatus_V3;	
	/**
	 * Alerts about effective practice time: one for zero and one for time equal to expected.
	 * Choosing between them depends on comparing two times the caller holds, and nothing here does
	 * that comparison.
	 */
	public static final int TFVCategorieDetailsVC_ALERT_EffectiveTimeZero_V6 = R.string.TFVCategorieDetailsVC_ALERT_EffectiveTimeZero_V6;
	
	/**
	 * TFVCategorieDetailsVC_ALERT_ConfirmCompletePractice_V6 has an older-suffixed twin, _V3, in
	 * the sorted block below. They are distinct entries, and the dialog shows whichever field it
	 * names.
	 */
	public static final int TFVCategorieDetailsVC_ALERT_ConfirmCompletePractice_V6 = R.string.TFVCategorieDetailsVC_ALERT_ConfirmCompletePractice_V6;
	public static final int TFVCategorieDetailsVC_ALERT_EffectiveTimeLikeExpected_V6 = R.string.TFVCategorieDetailsVC_ALERT_EffectiveTimeLikeExpected_V6;
	
	/**
	 * Home and away captions under the TFVGammeDetailsVC_ prefix. These are different resources
	 * from the ModelRessource_ victory, defeat and tie fields, which combine outcome with venue.
	 */
	public static final int TFVGammeDetailsVC_TABLE_AtHome = R.string.TFVGammeDetailsVC_TABLE_AtHome;
	public static final int TFVGammeDetailsVC_TABLE_OutSide = R.string.TFVGammeDetailsVC_TABLE_OutSide;
	
	
	/**
	 * TFVPracticesTVC_TOOLTIP_AddModels sits here, apart from the other TFVPracticesTVC_ fields in
	 * the sorted block below.
	 */
	public static final int TFVPracticesTVC_TOOLTIP_AddModels = R.string.TFVPracticesTVC_TOOLTIP_AddModels;
	
	/**
	 * Six player-stats detail captions: matches started, played, completed and summoned, plus
	 * season practices and practice time. They are separate from the win, tie and defeat set under
	 * the same prefix.
	 */
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_MatchesStartedTitle_V6 = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_MatchesStartedTitle_V6;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_MatchesPlayedTitle_V6 = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_MatchesPlayedTitle_V6;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_MatchesCompletedTitle_V6 = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_MatchesCompletedTitle_V6;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_SeasonPractices_V6 = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_SeasonPractices_V6;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_SeasonPracticeTime_V6 = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_SeasonPracticeTime_V6;
	
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_MatchesSummoned_V6 = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_MatchesSummoned_V6;
	
	/**
	 * Three short MISC_ labels. MISC_InParallel has no suffix, unlike the two _V6 fields beside
	 * it.
	 */
	public static final int MISC_Pick_V6 = R.string.MISC_Pick_V6;
	public static final int MISC_Finishing_V6 = R.string.MISC_Finishing_V6;
	public static final int MISC_InParallel = R.string.MISC_InParallel;
	
	/**
	 * Generic OK label. An AlertDialog.Builder button can take it directly through
	 * setPositiveButton(int, listener), which resolves the id itself.
	 */
	public static final int MISC_OK = R.string.MISC_OK;;

	/**
	 * From here to the end of the class, fields run in ASCII order of their names: upper case
	 * before '_', and '_' before lower case. For example, TFVWallTVC_ fields come before TFV_test_
	 * fields, and both come before abs__ fields. Inserting a new field at its sorted place keeps
	 * the run easy to scan.
	 */
	public static final int CalendarVC_ALERT_FirstChooseOneDay = R.string.CalendarVC_ALERT_FirstChooseOneDay;
	public static final int CalendarVC_TABLE_DominanteDesportiva = R.string.CalendarVC_TABLE_DominanteDesportiva;
	/**
	 * CalendarVC_TABLE_MyTeam is one of several my-team captions. TFVGammeDetailsVC_TABLE_MyTeam,
	 * MISC_MyTeam_V2 and ModelRessource_MyTeam are separate resources, so each screen's wording
	 * follows the field it uses.
	 */
	public static final int CalendarVC_TABLE_MyTeam = R.string.CalendarVC_TABLE_MyTeam;
	/**
	 * Active coach and active season titles plus three calendar tooltips, all with the CalendarVC_
	 * prefix. Screen texts for the calendar are split between this prefix and TFVCalendarVC_.
	 */
	public static final int CalendarVC_TITLE_ActiveCoach = R.string.CalendarVC_TITLE_ActiveCoach;
	public static final int CalendarVC_TITLE_ActiveSeason = R.string.CalendarVC_TITLE_ActiveSeason;
	public static final int CalendarVC_TOOLTIP_PressHereToSwitchBetweenSeasons = R.string.CalendarVC_TOOLTIP_PressHereToSwitchBetweenSeasons;
	public static final int CalendarVC_TOOLTIP_SelectDayToCreateMatch = R.string.CalendarVC_TOOLTIP_SelectDayToCreateMatch;
	public static final int CalendarVC_TOOLTIP_SelectDayToCreatePractice = R.string.CalendarVC_TOOLTIP_SelectDayToCreatePractice;
	public static final int DAViewController_TITLE_SubCategoriesHierarchy_V2 = R.string.DAViewController_TITLE_SubCategoriesHierarchy_V2;
	/**
	 * The sorted MISC_ run follows. It holds some captions close in meaning to earlier MISC_
	 * fields, for example MISC_YellowCards here and MISC_YELLOW_CARDS_V3 earlier, which stay
	 * separate resources.
	 */
	public static final int MISC_Active = R.string.MISC_Active;
	public static final int MISC_Alert = R.string.MISC_Alert;
	public static final int MISC_AllCategories = R.string.MISC_AllCategories;
	public static final int MISC_AllSubcategories = R.string.MISC_AllSubcategories;
	public static final int MISC_Backups = R.string.MISC_Backups;
	public static final int MISC_ConnectionErrorTryAgain_V7 = R.string.MISC_ConnectionErrorTryAgain_V7;
	/**
	 * MISC_December_V6 completes the month names that start with January in the unsorted block
	 * above. A month table has to reach down here for its twelfth entry.
	 */
	public static final int MISC_December_V6 = R.string.MISC_December_V6;
	public static final int MISC_DelayedPractices_V3 = R.string.MISC_DelayedPractices_V3;
	public static final int MISC_Game = R.string.MISC_Game;
	public static final int MISC_GameEvents = R.string.MISC_GameEvents;
	public static final int MISC_Goal = R.string.MISC_Goal;
	public static final int MISC_Height = R.string.MISC_Height;
	public static final int MISC_LastUpdatedOn_V3 = R.string.MISC_LastUpdatedOn_V3;
	public static final int MISC_Message = R.string.MISC_Message;
	/**
	 * MISC_OUT_V7 is the counterpart of MISC_IN_V7, declared in the earlier MISC run. Its
	 * upper-case name sorts it before MISC_Options.
	 */
	public static final int MISC_OUT_V7 = R.string.MISC_OUT_V7;
	public static final int MISC_Options = R.string.MISC_Options;
	public static final int MISC_Remove = R.string.MISC_Remove;
	public static final int MISC_Resources = R.string.MISC_Resources;
	public static final int MISC_Saving = R.string.MISC_Saving;
	public static final int MISC_Select = R.string.MISC_Select;
	public static final int MISC_Shared_V2 = R.string.MISC_Shared_V2;
	public static final int MISC_SquadList = R.string.MISC_SquadList;
	/**
	 * Confirmation caption after a post. TFVAppDelegate_JSNOTIFIER_SuccessfullyPosted further down
	 * is a separate resource with a similar meaning.
	 */
	public static final int MISC_SuccessfullyPostedOnFacebook_V2 = R.string.MISC_SuccessfullyPostedOnFacebook_V2;
	public static final int MISC_Template = R.string.MISC_Template;
	public static final int MISC_Templates = R.string.MISC_Templates;
	public static final int MISC_Theme = R.string.MISC_Theme;
	public static final int MISC_Time = R.string.MISC_Time;
	public static final int MISC_TypeSearch_V2 = R.string.MISC_TypeSearch_V2;
	public static final int MISC_VotesTop_V7 = R.string.MISC_VotesTop_V7;
	public static final int MISC_YellowCards = R.string.MISC_YellowCards;
	public static final int MISC_YourName = R.string.MISC_YourName;
	/**
	 * Exercise usage statistic captions. Average time, counts, first and last use, and ranks are
	 * labels only; the statistics are computed by whatever code shows them.
	 */
	public static final int ModelStats_AverageEffectiveTime_V7 = R.string.ModelStats_AverageEffectiveTime_V7;
	public static final int ModelStats_NumberOfTimesUsed_V7 = R.string.ModelStats_NumberOfTimesUsed_V7;
	public static final int ModelStats_PracticesUsingExercice_V7 = R.string.ModelStats_PracticesUsingExercice_V7;
	public static final int ModelStats_TimeRank_V7 = R.string.ModelStats_TimeRank_V7;
	public static final int ModelStats_TotalMinutesUsed_V7 = R.string.ModelStats_TotalMinutesUsed_V7;
	public static final int ModelStats_UsedFirstTime_V7 = R.string.ModelStats_UsedFirstTime_V7;
	public static final int ModelStats_UsedLastTime_V7 = R.string.ModelStats_UsedLastTime_V7;
	public static final int ModelStats_UsedRank_V7 = R.string.ModelStats_UsedRank_V7;
	/**
	 * Two sync progress messages. They can be shown while records are checked or updated, but
	 * holding the id starts nothing.
	 */
	public static final int ModelSync_CheckingRecordsToSync_V6 = R.string.ModelSync_CheckingRecordsToSync_V6;
	public static final int ModelSync_UpdatingGamesAndPractices_V7 = R.string.ModelSync_UpdatingGamesAndPractices_V7;
	public static final int TFVAboutVC_About_Notes4Fans_V5 = R.string.TFVAboutVC_About_Notes4Fans_V5;
	public static final int TFVAboutVC_TITLE_About = R.string.TFVAboutVC_TITLE_About;
	public static final int TFVAboutVC_TXT_Botton = R.string.TFVAboutVC_TXT_Botton;
	/**
	 * App-level alerts, notifiers and messages under the TFVAppDelegate_ prefix. The crash report
	 * prompt and the outdated-version alert are plain texts; what each offers the user is decided
	 * where it is displayed.
	 */
	public static final int TFVAppDelegate_ALERT_ApplicationCrashedWouldYouLikeSendCrashReportDevelopers_V3 = R.string.TFVAppDelegate_ALERT_ApplicationCrashedWouldYouLikeSendCrashReportDevelopers_V3;
	public static final int TFVAppDelegate_ALERT_ExpectedExerciseTimeWasAchevied = R.string.TFVAppDelegate_ALERT_ExpectedExerciseTimeWasAchevied;
	public static final int TFVAppDelegate_ALERT_OpenApp = R.string.TFVAppDelegate_ALERT_OpenApp;
	public static final int TFVAppDelegate_ALERT_YourVersionIsOutdated_V7 = R.string.TFVAppDelegate_ALERT_YourVersionIsOutdated_V7;
	public static final int TFVAppDelegate_JSNOTIFIER_SuccessfullyPosted = R.string.TFVAppDelegate_JSNOTIFIER_SuccessfullyPosted;
	public static final int TFVAppDelegate_PARAMS_ManageYourTeam = R.string.TFVAppDelegate_PARAMS_ManageYourTeam;
	public static final int TFVAppDelegate_WAITING_PleaseWaitWhileTheApplicationIsConfiguredForTheFirstTime_V6 = R.string.TFVAppDelegate_WAITING_PleaseWaitWhileTheApplicationIsConfiguredForTheFirstTime_V6;
	/**
	 * Backup screen alerts, buttons and labels. The two replace alerts cover opposite directions,
	 * server copy by local and local by server copy, so confirming the wrong action means using
	 * the wrong field.
	 */
	public static final int TFVBackupVC_ALERT_SureReplaceBackupServer = R.string.TFVBackupVC_ALERT_SureReplaceBackupServer;
	public static final int TFVBackupVC_ALERT_SureReplaceLocalByServerVersion_V3 = R.string.TFVBackupVC_ALERT_SureReplaceLocalByServerVersion_V3;
	public static final int TFVBackupVC_BTN_BackupSize_V2 = R.string.TFVBackupVC_BTN_BackupSize_V2;
	public static final int TFVBackupVC_BTN_MakeBackup_V3 = R.string.TFVBackupVC_BTN_MakeBackup_V3;
	public static final int TFVBackupVC_BTN_RestoreBackup_V3 = R.string.TFVBackupVC_BTN_RestoreBackup_V3;
	public static final int TFVBackupVC_JSNOTIFIER_LowerConectionConnectedForBackup_V3 = R.string.TFVBackupVC_JSNOTIFIER_LowerConectionConnectedForBackup_V3;
	public static final int TFVBackupVC_LBL_DeviceLastBackup_V3 = R.string.TFVBackupVC_LBL_DeviceLastBackup_V3;
	public static final int TFVBackupVC_LBL_DeviceLastRestore_V3 = R.string.TFVBackupVC_LBL_DeviceLastRestore_V3;
	public static final int TFVBackupVC_LBL_InfoAboutBackup_V3 = R.string.TFVBackupVC_LBL_InfoAboutBackup_V3;
	public static final int TFVBackupVC_LBL_LastBackupServer_V3 = R.string.TFVBackupVC_LBL_LastBackupServer_V3;
	/**
	 * TFVCalendarVC_ action sheet and notifier texts. The two empty-result notifiers differ by
	 * scope, a selected day versus a selected month, and their names keep their resources'
	 * spelling.
	 */
	public static final int TFVCalendarVC_ACTIONSHEET_AddNew_V2 = R.string.TFVCalendarVC_ACTIONSHEET_AddNew_V2;
	public static final int TFVCalendarVC_ACTIONSHEET_Practice_V2 = R.string.TFVCalendarVC_ACTIONSHEET_Practice_V2;
	public static final int TFVCalendarVC_JSNOTIFIER_NoSeasonDefault_V2 = R.string.TFVCalendarVC_JSNOTIFIER_NoSeasonDefault_V2;
	public static final int TFVCalendarVC_JSNOTIFIER_ThereArentAnyGamesPracticesForSelectedDay_V2 = R.string.TFVCalendarVC_JSNOTIFIER_ThereArentAnyGamesPracticesForSelectedDay_V2;
	public static final int TFVCalendarVC_JSNOTIFIER_ThereArentAnyGamesPraticesForSelectedMonth_V2 = R.string.TFVCalendarVC_JSNOTIFIER_ThereArentAnyGamesPraticesForSelectedMonth_V2;
	/**
	 * The _V3 confirm-complete alert, distinct from the _V6 field declared earlier. Both compile
	 * and both resolve; only the one a screen names is shown.
	 */
	public static final int TFVCategorieDetailsVC_ALERT_ConfirmCompletePractice_V3 = R.string.TFVCategorieDetailsVC_ALERT_ConfirmCompletePractice_V3;
	public static final int TFVCategorieDetailsVC_CategorieDetails = R.string.TFVCategorieDetailsVC_CategorieDetails;
	public static final int TFVCategorieDetailsVC_NewCategorie = R.string.TFVCategorieDetailsVC_NewCategorie;
	public static final int TFVCategorieDetailsVC_NewSubCategorie = R.string.TFVCategorieDetailsVC_NewSubCategorie;
	public static final int TFVCategorieDetailsVC_SubCategorieDetails = R.string.TFVCategorieDetailsVC_SubCategorieDetails;
	public static final int TFVCategorieDetailsVC_TABLE_ChooseMainCategorie_V3 = R.string.TFVCategorieDetailsVC_TABLE_ChooseMainCategorie_V3;
	public static final int TFVCategorieDetailsVC_TABLE_ExercisesFromSubCategorie = R.string.TFVCategorieDetailsVC_TABLE_ExercisesFromSubCategorie;
	public static final int TFVCategorieDetailsVC_TABLE_SubCategoriesFromCategorie = R.string.TFVCategorieDetailsVC_TABLE_SubCategoriesFromCategorie;
	/**
	 * Category list titles. TFVCategoriesTVC_Categories differs from MISC_Categories, and the
	 * subcategory title from MISC_Subcategories.
	 */
	public static final int TFVCategoriesTVC_Categories = R.string.TFVCategoriesTVC_Categories;
	public static final int TFVCategoriesTVC_InOrderToAddYourOwnCategoriesUnlockFeatureFromStore_V2 = R.string.TFVCategoriesTVC_InOrderToAddYourOwnCategoriesUnlockFeatureFromStore_V2;
	/**
	 * Notifiers about category and subcategory limits. They name no number, so any count shown
	 * with them comes from the caller.
	 */
	public static final int TFVCategoriesTVC_JSNOTIFIER_YouCanOnlyInstallFewOwnCategories_V6 = R.string.TFVCategoriesTVC_JSNOTIFIER_YouCanOnlyInstallFewOwnCategories_V6;
	public static final int TFVCategoriesTVC_JSNOTIFIER_YouCanOnlyInstallFewOwnSubcategories1_V6 = R.string.TFVCategoriesTVC_JSNOTIFIER_YouCanOnlyInstallFewOwnSubcategories1_V6;
	public static final int TFVCategoriesTVC_JSNOTIFIER_YouNotCanCreatSubcategieWithoutCategories_V3 = R.string.TFVCategoriesTVC_JSNOTIFIER_YouNotCanCreatSubcategieWithoutCategories_V3;
	public static final int TFVCategoriesTVC_SubCategories = R.string.TFVCategoriesTVC_SubCategories;
	/**
	 * TFVChoicesTVC_BTN_InvertSelection is a separate resource from MISC_InvertSelection. Screens
	 * using the choices list get this one's text.
	 */
	public static final int TFVChoicesTVC_BTN_InvertSelection = R.string.TFVChoicesTVC_BTN_InvertSelection;
	public static final int TFVChoicesTVC_TABLE_DefaultPosition = R.string.TFVChoicesTVC_TABLE_DefaultPosition;
	public static final int TFVChoicesTVC_TITLE_ApplicationThemes_V2 = R.string.TFVChoicesTVC_TITLE_ApplicationThemes_V2;
	public static final int TFVChoicesTVC_TITLE_AvaiableLanguages = R.string.TFVChoicesTVC_TITLE_AvaiableLanguages;
	public static final int TFVChoicesTVC_TITLE_PlayersInExercise = R.string.TFVChoicesTVC_TITLE_PlayersInExercise;
	public static final int TFVChoicesTVC_TITLE_PracticeAsTemplate_V5 = R.string.TFVChoicesTVC_TITLE_PracticeAsTemplate_V5;
	public static final int TFVChoicesTVC_TITLE_StarOfWeek_V2 = R.string.TFVChoicesTVC_TITLE_StarOfWeek_V2;
	/**
	 * Competition screen texts.
	 * TFVCompetitionTVC_ALERT_TheStandardVersionDoesntSupportUserCreatedCompetition_V6 is only a
	 * message; whether creation is allowed is decided elsewhere.
	 */
	public static final int TFVCompetitionTVC_ALERT_TheStandardVersionDoesntSupportUserCreatedCompetition_V6 = R.string.TFVCompetitionTVC_ALERT_TheStandardVersionDoesntSupportUserCreatedCompetition_V6;
	public static final int TFVCompetitionTVC_TABLE_ManageYourCompetitions_V6 = R.string.TFVCompetitionTVC_TABLE_ManageYourCompetitions_V6;
	public static final int TFVCompetitionTVC_TABLE_SelectCompetition_V6 = R.string.TFVCompetitionTVC_TABLE_SelectCompetition_V6;
	public static final int TFVCompetitionTVC_TITLE_CompetitionDate_V6 = R.string.TFVCompetitionTVC_TITLE_CompetitionDate_V6;
	public static final int TFVCompetitionTVC_TITLE_Competition_V6 = R.string.TFVCompetitionTVC_TITLE_Competition_V6;
	public static final int TFVCompetitionTVC_TITLE_NewCompetition_V6 = R.string.TFVCompetitionTVC_TITLE_NewCompetition_V6;
	/**
	 * Exercise detail texts: alerts, labels, table titles and tooltips. The alert about completing
	 * an exercise and the one about removal from the chronometer are separate entries.
	 */
	public static final int TFVExerciceDetailsVC_ALERT_ExerciceCompletedInValMinutes = R.string.TFVExerciceDetailsVC_ALERT_ExerciceCompletedInValMinutes;
	public static final int TFVExerciceDetailsVC_LABEL_Insert_Image = R.string.TFVExerciceDetailsVC_LABEL_Insert_Image;
	public static final int TFVExerciceDetailsVC_LBL_ExerciseNote_V2 = R.string.TFVExerciceDetailsVC_LBL_ExerciseNote_V2;
	public static final int TFVExerciceDetailsVC_TABLE_ChooseYourPlayers = R.string.TFVExerciceDetailsVC_TABLE_ChooseYourPlayers;
	public static final int TFVExerciceDetailsVC_TABLE_CurrentNumberOfPlayers = R.string.TFVExerciceDetailsVC_TABLE_CurrentNumberOfPlayers;
	public static final int TFVExerciceDetailsVC_TABLE_ExerciseDetails = R.string.TFVExerciceDetailsVC_TABLE_ExerciseDetails;
	public static final int TFVExerciceDetailsVC_TITLE_ExerciceDetails_V7 = R.string.TFVExerciceDetailsVC_TITLE_ExerciceDetails_V7;
	public static final int TFVExerciceDetailsVC_TOOLTIP_TheGreyBackgourndIndicatesThatFieldIsNonEditable = R.string.TFVExerciceDetailsVC_TOOLTIP_TheGreyBackgourndIndicatesThatFieldIsNonEditable;
	public static final int TFVExerciceDetailsVC_TOOLTIP_UnlockToEditExercise_V2 = R.string.TFVExerciceDetailsVC_TOOLTIP_UnlockToEditExercise_V2;
	public static final int TFVExerciceDetailsVC_TOOLTIP_YouCanAddNotesToYourExercise = R.string.TFVExerciceDetailsVC_TOOLTIP_YouCanAddNotesToYourExercise;
	public static final int TFVExerciceDetailsVC_TOOLTIP_YouCanEndThisExercisePressingTheChronometer_V3 = R.string.TFVExerciceDetailsVC_TOOLTIP_YouCanEndThisExercisePressingTheChronometer_V3;
	public static final int TFVExerciceDetailsVC_TOOLTIP_YouCanStartTheExerciceByPressingHere = R.string.TFVExerciceDetailsVC_TOOLTIP_YouCanStartTheExerciceByPressingHere;
	public static final int TFVExerciceDetailsVC_TheExerciceWasRemovedFromChronometer = R.string.TFVExerciceDetailsVC_TheExerciceWasRemovedFromChronometer;
	/**
	 * Exercise list texts. The standard-version limit notifier exists with both _V3 and _V6
	 * suffixes, and both are distinct resources that the list can show independently.
	 */
	public static final int TFVExercicesTVC_ALERT_InOrderYouCreateExerciceYouHaveUnlockFeatureStore_V2 = R.string.TFVExercicesTVC_ALERT_InOrderYouCreateExerciceYouHaveUnlockFeatureStore_V2;
	public static final int TFVExercicesTVC_ALERT_TheExerciseIsAssociatedOfPracticesYouWantDeleteAndDataAssociated_V2 = R.string.TFVExercicesTVC_ALERT_TheExerciseIsAssociatedOfPracticesYouWantDeleteAndDataAssociated_V2;
	public static final int TFVExercicesTVC_JSNOTIFIER_StandardVersionExerciseLimitReached_V3 = R.string.TFVExercicesTVC_JSNOTIFIER_StandardVersionExerciseLimitReached_V3;
	public static final int TFVExercicesTVC_JSNOTIFIER_StandardVersionExerciseLimitReached_V6 = R.string.TFVExercicesTVC_JSNOTIFIER_StandardVersionExerciseLimitReached_V6;
	public static final int TFVExercicesTVC_TABLE_ExercicesList = R.string.TFVExercicesTVC_TABLE_ExercicesList;
	public static final int TFVExercicesTVC_TABLE_External = R.string.TFVExercicesTVC_TABLE_External;
	public static final int TFVExercicesTVC_TABLE_ReadOnly = R.string.TFVExercicesTVC_TABLE_ReadOnly;
	public static final int TFVExercicesTVC_TABLE_ReadWrite = R.string.TFVExercicesTVC_TABLE_ReadWrite;
	public static final int TFVExercicesTVC_TOOLTIP_YouCanAddYourOwnExercisesHere_V2 = R.string.TFVExercicesTVC_TOOLTIP_YouCanAddYourOwnExercisesHere_V2;
	public static final int TFVExercicesTVC_TOOLTIP_YouCanDeleteExercisesHere_V2 = R.string.TFVExercicesTVC_TOOLTIP_YouCanDeleteExercisesHere_V2;
	public static final int TFVExercicesTVC_TOOLTIP_YouCanFilterExercisesByNameAndSubcat = R.string.TFVExercicesTVC_TOOLTIP_YouCanFilterExercisesByNameAndSubcat;
	/**
	 * Follow-coach info label under TFVFollowcoachVC_, the same screen prefix as the _V5 title
	 * declared in the earlier MISC run.
	 */
	public static final int TFVFollowcoachVC_LBL_InfoAboutAlias_V6 = R.string.TFVFollowcoachVC_LBL_InfoAboutAlias_V6;
	/**
	 * Game detail texts under the TFVGameDetailsVC_ prefix, covering action sheets, alerts,
	 * notifiers, labels, titles, tooltips and auto-post text. The game detail table captions use
	 * the TFVGammeDetailsVC_ prefix instead, so searching one misses the other.
	 */
	public static final int TFVGameDetailsVC_ACTIONSHEET_SelectTimeOfGame_V6 = R.string.TFVGameDetailsVC_ACTIONSHEET_SelectTimeOfGame_V6;
	public static final int TFVGameDetailsVC_ALERT_DoYouWishToPostGame_V7 = R.string.TFVGameDetailsVC_ALERT_DoYouWishToPostGame_V7;
	public static final int TFVGameDetailsVC_ALERT_GameFinishedTurnOffBroadcast_V7 = R.string.TFVGameDetailsVC_ALERT_GameFinishedTurnOffBroadcast_V7;
	public static final int TFVGameDetailsVC_ALERT_IsThisYourVote_V7 = R.string.TFVGameDetailsVC_ALERT_IsThisYourVote_V7;
	public static final int TFVGameDetailsVC_ALERT_VotingDisabledGameEnd_V7 = R.string.TFVGameDetailsVC_ALERT_VotingDisabledGameEnd_V7;
	/**
	 * Two vote feedback alerts: all votes used, and vote registered with some remaining. Picking
	 * one depends on the caller's count of remaining votes, which this class does not hold.
	 */
	public static final int TFVGameDetailsVC_ALERT_YouHaveAlreadyUsedAllYourVotesForThisMatch_V6 = R.string.TFVGameDetailsVC_ALERT_YouHaveAlreadyUsedAllYourVotesForThisMatch_V6;
	public static final int TFVGameDetailsVC_ALERT_YourVoteWasRegisteredYouHaveVotesRemainingForThisMatch_V6 = R.string.TFVGameDetailsVC_ALERT_YourVoteWasRegisteredYouHaveVotesRemainingForThisMatch_V6;
	public static final int TFVGameDetailsVC_Alert_EnableFollowersToBroadcastGame_V3 = R.string.TFVGameDetailsVC_Alert_EnableFollowersToBroadcastGame_V3;
	public static final int TFVGameDetailsVC_JSNOTIFIER_NeedSecondHalfEnd_V5 = R.string.TFVGameDetailsVC_JSNOTIFIER_NeedSecondHalfEnd_V5;
	public static final int TFVGameDetailsVC_JSNOTIFIER_NewEventCreated_V3 = R.string.TFVGameDetailsVC_JSNOTIFIER_NewEventCreated_V3;
	/**
	 * Notifier about the first event of a game being ignored. Its text is fixed in resources; the
	 * rule about which event comes first is applied where the notifier is raised.
	 */
	public static final int TFVGameDetailsVC_JSNOTIFIER_TheFirstEventOfAllMustBeThisEventWillBeIgnored_V6 = R.string.TFVGameDetailsVC_JSNOTIFIER_TheFirstEventOfAllMustBeThisEventWillBeIgnored_V6;
	public static final int TFVGameDetailsVC_JSNOTIFIER_UpdatingGamesVotes_V7 = R.string.TFVGameDetailsVC_JSNOTIFIER_UpdatingGamesVotes_V7;
	public static final int TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3 = R.string.TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3;
	public static final int TFVGameDetailsVC_JSNOTIFIER_VotingIsDisabled_V7 = R.string.TFVGameDetailsVC_JSNOTIFIER_VotingIsDisabled_V7;
	public static final int TFVGameDetailsVC_JSNOTIFIER_WereSelectedMoreThanPlayersAsSummoned_V6 = R.string.TFVGameDetailsVC_JSNOTIFIER_WereSelectedMoreThanPlayersAsSummoned_V6;
	public static final int TFVGameDetailsVC_LABEL_ChooseInPlayer_V7 = R.string.TFVGameDetailsVC_LABEL_ChooseInPlayer_V7;
	public static final int TFVGameDetailsVC_LABEL_ChooseOutPlayer_V7 = R.string.TFVGameDetailsVC_LABEL_ChooseOutPlayer_V7;
	public static final int TFVGameDetailsVC_LABEL_NoVotesMOTM_V7 = R.string.TFVGameDetailsVC_LABEL_NoVotesMOTM_V7;
	/**
	 * getString(id) returns this text exactly as written. If it carries format specifiers, the
	 * getString(id, args) overload fills them; with the single-argument form they show unfilled.
	 */
	public static final int TFVGameDetailsVC_LABEL_XSubsY_V7 = R.string.TFVGameDetailsVC_LABEL_XSubsY_V7;
	public static final int TFVGameDetailsVC_LBL_AnyChangesDetailsOrEventsWillAutomaticallySentFollowers_V3 = R.string.TFVGameDetailsVC_LBL_AnyChangesDetailsOrEventsWillAutomaticallySentFollowers_V3;
	public static final int TFVGameDetailsVC_LBL_BroadcastScheduled_V3 = R.string.TFVGameDetailsVC_LBL_BroadcastScheduled_V3;
	public static final int TFVGameDetailsVC_LBL_BroadcastTitle_V3 = R.string.TFVGameDetailsVC_LBL_BroadcastTitle_V3;
	public static final int TFVGameDetailsVC_LBL_Broadcast_V3 = R.string.TFVGameDetailsVC_LBL_Broadcast_V3;
	public static final int TFVGameDetailsVC_LBL_Broadcasted_V3 = R.string.TFVGameDetailsVC_LBL_Broadcasted_V3;
	public static final int TFVGameDetailsVC_LBL_NoBroadcast_V3 = R.string.TFVGameDetailsVC_LBL_NoBroadcast_V3;
	public static final int TFVGameDetailsVC_NOTIFIER_CantUnfollowCoach_V7 = R.string.TFVGameDetailsVC_NOTIFIER_CantUnfollowCoach_V7;
	public static final int TFVGameDetailsVC_NOTIFIER_NoPlayersInGame_V7 = R.string.TFVGameDetailsVC_NOTIFIER_NoPlayersInGame_V7;
	public static final int TFVGameDetailsVC_TABLECELL_UnknowPlayer_V3 = R.string.TFVGameDetailsVC_TABLECELL_UnknowPlayer_V3;
	public static final int TFVGameDetailsVC_TITLE_SuggestSubstitution_V7 = R.string.TFVGameDetailsVC_TITLE_SuggestSubstitution_V7;
	public static final int TFVGameDetailsVC_TOOLTIP_SquadListLockedForEditing = R.string.TFVGameDetailsVC_TOOLTIP_SquadListLockedForEditing;
	public static final int TFVGameDetailsVC_TOOLTIP_UnlockToEditGameDetails_V2 = R.string.TFVGameDetailsVC_TOOLTIP_UnlockToEditGameDetails_V2;
	public static final int TFVGameDetailsVC_TOOLTIP_YouHaveNoEvents = R.string.TFVGameDetailsVC_TOOLTIP_YouHaveNoEvents;
	/**
	 * Two auto-post message texts. The one ending in 2 sorts first because '2' comes before '_' in
	 * ASCII, not because of any order of use.
	 */
	public static final int TFVGameDetailsVC_TXT_GameAutoPostMessage2_V7 = R.string.TFVGameDetailsVC_TXT_GameAutoPostMessage2_V7;
	public static final int TFVGameDetailsVC_TXT_GameAutoPostMessage_V7 = R.string.TFVGameDetailsVC_TXT_GameAutoPostMessage_V7;
	/**
	 * Game event detail texts. Starting-player titles and substitution titles carry _V6, while the
	 * older player edit titles do not.
	 */
	public static final int TFVGameEventDetailsVC_ALERT_CantRemoveMainPlayer = R.string.TFVGameEventDetailsVC_ALERT_CantRemoveMainPlayer;
	public static final int TFVGameEventDetailsVC_ALERT_WasGoalScoredFromPenalty_V3 = R.string.TFVGameEventDetailsVC_ALERT_WasGoalScoredFromPenalty_V3;
	public static final int TFVGameEventDetailsVC_ALERT_YouSureWantStopCronometer = R.string.TFVGameEventDetailsVC_ALERT_YouSureWantStopCronometer;
	public static final int TFVGameEventDetailsVC_JSNOTIFIER_GamePaused_V3 = R.string.TFVGameEventDetailsVC_JSNOTIFIER_GamePaused_V3;
	public static final int TFVGameEventDetailsVC_JSNOTIFIER_GameStarted_V3 = R.string.TFVGameEventDetailsVC_JSNOTIFIER_GameStarted_V3;
	public static final int TFVGameEventDetailsVC_JSNOTIFIER_SelectMoreThatPlayersForEvent_V6 = R.string.TFVGameEventDetailsVC_JSNOTIFIER_SelectMoreThatPlayersForEvent_V6;
	public static final int TFVGameEventDetailsVC_LBL_EventDetails = R.string.TFVGameEventDetailsVC_LBL_EventDetails;
	public static final int TFVGameEventDetailsVC_LBL_EventPlayer = R.string.TFVGameEventDetailsVC_LBL_EventPlayer;
	public static final int TFVGameEventDetailsVC_LBL_EventType = R.string.TFVGameEventDetailsVC_LBL_EventType;
	public static final int TFVGameEventDetailsVC_LBL_NewEvent = R.string.TFVGameEventDetailsVC_LBL_NewEvent;
	public static final int TFVGameEventDetailsVC_LBL_SelectOtherPlayersInEvent = R.string.TFVGameEventDetailsVC_LBL_SelectOtherPlayersInEvent;
	public static final int TFVGameEventDetailsVC_LBL_SelectPlayerInEvent = R.string.TFVGameEventDetailsVC_LBL_SelectPlayerInEvent;
	public static final int TFVGameEventDetailsVC_LBL_SelectPlayersInEvent_V2 = R.string.TFVGameEventDetailsVC_LBL_SelectPlayersInEvent_V2;
	public static final int TFVGameEventDetailsVC_TITLE_ChooseSubstitution_V6 = R.string.TFVGameEventDetailsVC_TITLE_ChooseSubstitution_V6;
	public static final int TFVGameEventDetailsVC_TITLE_OtherPlayerNoEdit = R.string.TFVGameEventDetailsVC_TITLE_OtherPlayerNoEdit;
	public static final int TFVGameEventDetailsVC_TITLE_PickYourStartingPlayers_V6 = R.string.TFVGameEventDetailsVC_TITLE_PickYourStartingPlayers_V6;
	public static final int TFVGameEventDetailsVC_TITLE_PlayerEdit = R.string.TFVGameEventDetailsVC_TITLE_PlayerEdit;
	public static final int TFVGameEventDetailsVC_TITLE_PlayerNoEdit = R.string.TFVGameEventDetailsVC_TITLE_PlayerNoEdit;
	public static final int TFVGameEventDetailsVC_TITLE_YourStartingPlayers_V6 = R.string.TFVGameEventDetailsVC_TITLE_YourStartingPlayers_V6;
	/**
	 * Game detail captions under TFVGammeDetailsVC_, spelled with a double m, alongside the
	 * TFVGameDetailsVC_ set above. Both prefixes are needed to see every text for game details.
	 */
	public static final int TFVGammeDetailsVC_JSNOTIFIER_UpdateCompleted_V6 = R.string.TFVGammeDetailsVC_JSNOTIFIER_UpdateCompleted_V6;
	public static final int TFVGammeDetailsVC_LBL_GameStats_V3 = R.string.TFVGammeDetailsVC_LBL_GameStats_V3;
	public static final int TFVGammeDetailsVC_LBL_Pictures = R.string.TFVGammeDetailsVC_LBL_Pictures;
	public static final int TFVGammeDetailsVC_TABLE_CompetionName = R.string.TFVGammeDetailsVC_TABLE_CompetionName;
	public static final int TFVGammeDetailsVC_TABLE_CompetionPlace = R.string.TFVGammeDetailsVC_TABLE_CompetionPlace;
	public static final int TFVGammeDetailsVC_TABLE_MyTeam = R.string.TFVGammeDetailsVC_TABLE_MyTeam;
	public static final int TFVGammeDetailsVC_TABLE_OpositeName = R.string.TFVGammeDetailsVC_TABLE_OpositeName;
	public static final int TFVGammeDetailsVC_TITLE_GammeDetails = R.string.TFVGammeDetailsVC_TITLE_GammeDetails;
	public static final int TFVGammeDetailsVC_TITLE_NewGamme = R.string.TFVGammeDetailsVC_TITLE_NewGamme;
	/**
	 * More drawer titles and a notifier. TFVLeftSlidingTVC_JSNOTIFIER_YouCantVoteNotFollowing_V7
	 * explains a voting restriction in text only.
	 */
	public static final int TFVLeftSlidingTVC_JSNOTIFIER_YouCantVoteNotFollowing_V7 = R.string.TFVLeftSlidingTVC_JSNOTIFIER_YouCantVoteNotFollowing_V7;
	public static final int TFVLeftSlidingTVC_TITLE_GoPremium_V7 = R.string.TFVLeftSlidingTVC_TITLE_GoPremium_V7;
	public static final int TFVLeftSlidingTVC_TITLE_RecentActivity_V7 = R.string.TFVLeftSlidingTVC_TITLE_RecentActivity_V7;
	public static final int TFVLeftSlidingTVC_TITLE_TapToChangeCoach_V7 = R.string.TFVLeftSlidingTVC_TITLE_TapToChangeCoach_V7;
	public static final int TFVLicensesVC_TITLE_Licenses = R.string.TFVLicensesVC_TITLE_Licenses;
	/**
	 * Follower detail alerts and texts: available actions, remove, remove and block, and choosing
	 * visible players. Each action's caption is a separate field.
	 */
	public static final int TFVManageFollowerDetailsVC_ALERT_AvailableActionsAboutFollower = R.string.TFVManageFollowerDetailsVC_ALERT_AvailableActionsAboutFollower;
	public static final int TFVManageFollowerDetailsVC_ALERT_RemoveAndblock = R.string.TFVManageFollowerDetailsVC_ALERT_RemoveAndblock;
	public static final int TFVManageFollowerDetailsVC_ALERT_RemoveFollower = R.string.TFVManageFollowerDetailsVC_ALERT_RemoveFollower;
	public static final int TFVManageFollowerDetailsVC_JSNOTIFIER_IsFollowingPlayers_V3 = R.string.TFVManageFollowerDetailsVC_JSNOTIFIER_IsFollowingPlayers_V3;
	public static final int TFVManageFollowerDetailsVC_TABLE_ChoosePlayersCanView_V3 = R.string.TFVManageFollowerDetailsVC_TABLE_ChoosePlayersCanView_V3;
	/**
	 * Follower management action sheet, alert, notifier and table texts. The empty-state notifiers
	 * cover no followers, no requests, not following and no sent requests, one field each.
	 */
	public static final int TFVManageFollowersTVC_ACTIONSHEET_ALERT_DoYouWishToFullyUpdate_V5 = R.string.TFVManageFollowersTVC_ACTIONSHEET_ALERT_DoYouWishToFullyUpdate_V5;
	public static final int TFVManageFollowersTVC_ACTIONSHEET_CancelRequest = R.string.TFVManageFollowersTVC_ACTIONSHEET_CancelRequest;
	public static final int TFVManageFollowersTVC_ACTIONSHEET_CancelStopFollowing_V5 = R.string.TFVManageFollowersTVC_ACTIONSHEET_CancelStopFollowing_V5;
	public static final int TFVManageFollowersTVC_ACTIONSHEET_FullUpdate_V5 = R.string.TFVManageFollowersTVC_ACTIONSHEET_FullUpdate_V5;
	public static final int TFVManageFollowersTVC_ACTIONSHEET_GrantMorePermissions_V5 = R.string.TFVManageFollowersTVC_ACTIONSHEET_GrantMorePermissions_V5;
	public static final int TFVManageFollowersTVC_ACTIONSHEET_UpdateCurrentMonth_V5 = R.string.TFVManageFollowersTVC_ACTIONSHEET_UpdateCurrentMonth_V5;
	public static final int TFVManageFollowersTVC_ACTIONSHEET_UpdateRecordsCoach = R.string.TFVManageFollowersTVC_ACTIONSHEET_UpdateRecordsCoach;
	public static final int TFVManageFollowersTVC_ALERT_ViewProfile = R.string.TFVManageFollowersTVC_ALERT_ViewProfile;
	public static final int TFVManageFollowersTVC_ALERT_WantStopFollowing = R.string.TFVManageFollowersTVC_ALERT_WantStopFollowing;
	public static final int TFVManageFollowersTVC_JSNOTIFIER_YouHaveNoFollowers = R.string.TFVManageFollowersTVC_JSNOTIFIER_YouHaveNoFollowers;
	public static final int TFVManageFollowersTVC_JSNOTIFIER_YouHaveNoRequest = R.string.TFVManageFollowersTVC_JSNOTIFIER_YouHaveNoRequest;
	public static final int TFVManageFollowersTVC_JSNOTIFIER_YouNotFollowing = R.string.TFVManageFollowersTVC_JSNOTIFIER_YouNotFollowing;
	public static final int TFVManageFollowersTVC_JSNOTIFIER_YouNotSentRequests = R.string.TFVManageFollowersTVC_JSNOTIFIER_YouNotSentRequests;
	/**
	 * This name starts with lower-case "is", so it sorts after every upper-case-initial sibling
	 * under TFVManageFollowersTVC_JSNOTIFIER_.
	 */
	public static final int TFVManageFollowersTVC_JSNOTIFIER_isNowYourDefaultCoachGoCalendarSeeHisWorkLastDays_V6 = R.string.TFVManageFollowersTVC_JSNOTIFIER_isNowYourDefaultCoachGoCalendarSeeHisWorkLastDays_V6;
	public static final int TFVManageFollowersTVC_TABLE_DefaultFollowedCoach = R.string.TFVManageFollowersTVC_TABLE_DefaultFollowedCoach;
	public static final int TFVManageFollowersTVC_TABLE_FollowersWithAccessToWallAndOtherDetails_V5 = R.string.TFVManageFollowersTVC_TABLE_FollowersWithAccessToWallAndOtherDetails_V5;
	public static final int TFVManageFollowersTVC_TABLE_FollowersWithAccessToYourWall_V5 = R.string.TFVManageFollowersTVC_TABLE_FollowersWithAccessToYourWall_V5;
	/**
	 * New following request texts. The two alerts about sending without a presentation message are
	 * separate entries with different suffixes.
	 */
	public static final int TFVNewFollowingRequestVC_ALERT_SureWantSendRequestWithNoPresentationMessage_V3 = R.string.TFVNewFollowingRequestVC_ALERT_SureWantSendRequestWithNoPresentationMessage_V3;
	public static final int TFVNewFollowingRequestVC_ALERT_WithoutMessageForCoach_V5 = R.string.TFVNewFollowingRequestVC_ALERT_WithoutMessageForCoach_V5;
	public static final int TFVNewFollowingRequestVC_TITLE = R.string.TFVNewFollowingRequestVC_TITLE;
	public static final int TFVNewFollowingRequestVC_TXT_PresentationMessage = R.string.TFVNewFollowingRequestVC_TXT_PresentationMessage;
	public static final int TFVNewFollowingRequestVC_TXT_RequestedUserAlias = R.string.TFVNewFollowingRequestVC_TXT_RequestedUserAlias;
	/**
	 * Personal info screen texts: alerts, a button, notifiers, labels, title, tooltips and alias
	 * text. The alias-related fields span several kinds (button, notifier, label, tooltip, text)
	 * and are set independently.
	 */
	public static final int TFVPersonalInfoVC_ALERT_OrderAlowFollowersNeedLoginFacebook = R.string.TFVPersonalInfoVC_ALERT_OrderAlowFollowersNeedLoginFacebook;
	public static final int TFVPersonalInfoVC_ALERT_YouAreRegisteredInServer_V2 = R.string.TFVPersonalInfoVC_ALERT_YouAreRegisteredInServer_V2;
	public static final int TFVPersonalInfoVC_BTN_CheckAliasAvailability = R.string.TFVPersonalInfoVC_BTN_CheckAliasAvailability;
	public static final int TFVPersonalInfoVC_JSNOTIFIER_AcceptAllFollowers_V3 = R.string.TFVPersonalInfoVC_JSNOTIFIER_AcceptAllFollowers_V3;
	public static final int TFVPersonalInfoVC_JSNOTIFIER_AliasPermitted = R.string.TFVPersonalInfoVC_JSNOTIFIER_AliasPermitted;
	public static final int TFVPersonalInfoVC_JSNOTIFIER_NotRegisteredOnServer_V3 = R.string.TFVPersonalInfoVC_JSNOTIFIER_NotRegisteredOnServer_V3;
	public static final int TFVPersonalInfoVC_JSNOTIFIER_NotRegisteredOrServerNotReady_V2 = R.string.TFVPersonalInfoVC_JSNOTIFIER_NotRegisteredOrServerNotReady_V2;
	/**
	 * This notifier describes allowed alias characters in text only. No character rule is stored
	 * here, so changing what is allowed means editing the check wherever it lives and this
	 * resource text.
	 */
	public static final int TFVPersonalInfoVC_JSNOTIFIER_OnlyAlphanumericCharactersAndTheSymbolCanBeUsed_V5 = R.string.TFVPersonalInfoVC_JSNOTIFIER_OnlyAlphanumericCharactersAndTheSymbolCanBeUsed_V5;
	public static final int TFVPersonalInfoVC_JSNOTIFIER_PlayersProfileWillBeAvailableToYourFollowersByDefault_V5 = R.string.TFVPersonalInfoVC_JSNOTIFIER_PlayersProfileWillBeAvailableToYourFollowersByDefault_V5;
	public static final int TFVPersonalInfoVC_JSNOTIFIER_ShareAllGames_V3 = R.string.TFVPersonalInfoVC_JSNOTIFIER_ShareAllGames_V3;
	public static final int TFVPersonalInfoVC_JSNOTIFIER_ShareAllPractices_V3 = R.string.TFVPersonalInfoVC_JSNOTIFIER_ShareAllPractices_V3;
	public static final int TFVPersonalInfoVC_JSNOTIFIER_TellYourFollowersWhoAreYou_V3 = R.string.TFVPersonalInfoVC_JSNOTIFIER_TellYourFollowersWhoAreYou_V3;
	public static final int TFVPersonalInfoVC_LABEL_AboutYou_V3 = R.string.TFVPersonalInfoVC_LABEL_AboutYou_V3;
	public static final int TFVPersonalInfoVC_LABEL_AdditionalPermissions_V5 = R.string.TFVPersonalInfoVC_LABEL_AdditionalPermissions_V5;
	public static final int TFVPersonalInfoVC_LABEL_AutoAcceptFollowers_V3 = R.string.TFVPersonalInfoVC_LABEL_AutoAcceptFollowers_V3;
	public static final int TFVPersonalInfoVC_LABEL_AutoShareGames_V5 = R.string.TFVPersonalInfoVC_LABEL_AutoShareGames_V5;
	public static final int TFVPersonalInfoVC_LABEL_AutoSharePractices_V5 = R.string.TFVPersonalInfoVC_LABEL_AutoSharePractices_V5;
	public static final int TFVPersonalInfoVC_LABEL_InfoAboutFollowersEnable_V5 = R.string.TFVPersonalInfoVC_LABEL_InfoAboutFollowersEnable_V5;
	public static final int TFVPersonalInfoVC_LABEL_Notes4FansDefaultPermissions_V5 = R.string.TFVPersonalInfoVC_LABEL_Notes4FansDefaultPermissions_V5;
	public static final int TFVPersonalInfoVC_LABEL_SharePlayerProfile_V5 = R.string.TFVPersonalInfoVC_LABEL_SharePlayerProfile_V5;
	public static final int TFVPersonalInfoVC_LABEL_SharePracticeExerciceDetails_V5 = R.string.TFVPersonalInfoVC_LABEL_SharePracticeExerciceDetails_V5;
	public static final int TFVPersonalInfoVC_LBL_FollowersEnable = R.string.TFVPersonalInfoVC_LBL_FollowersEnable;
	public static final int TFVPersonalInfoVC_LBL_UserAlias = R.string.TFVPersonalInfoVC_LBL_UserAlias;
	public static final int TFVPersonalInfoVC_TITLE_UserInfo = R.string.TFVPersonalInfoVC_TITLE_UserInfo;
	public static final int TFVPersonalInfoVC_TOOLTIP_AllowDisableRequests = R.string.TFVPersonalInfoVC_TOOLTIP_AllowDisableRequests;
	public static final int TFVPersonalInfoVC_TOOLTIP_CheckAliasAvailable = R.string.TFVPersonalInfoVC_TOOLTIP_CheckAliasAvailable;
	public static final int TFVPersonalInfoVC_TOOLTIP_PraticeSignedWithName_V2 = R.string.TFVPersonalInfoVC_TOOLTIP_PraticeSignedWithName_V2;
	public static final int TFVPersonalInfoVC_TOOLTIP_YourAlias = R.string.TFVPersonalInfoVC_TOOLTIP_YourAlias;
	public static final int TFVPersonalInfoVC_TXT_YourAlias = R.string.TFVPersonalInfoVC_TXT_YourAlias;
	/**
	 * Picture thumbnail alerts for delete, saved and unable to save, plus filter and gallery
	 * titles. The saved and unable-to-save alerts are a pair; the caller picks one by the outcome
	 * of its save.
	 */
	public static final int TFVPicturesThumbnailVC_ALERT_AreYouSureYouWantToDeletePicture = R.string.TFVPicturesThumbnailVC_ALERT_AreYouSureYouWantToDeletePicture;
	public static final int TFVPicturesThumbnailVC_ALERT_ImageSaved = R.string.TFVPicturesThumbnailVC_ALERT_ImageSaved;
	public static final int TFVPicturesThumbnailVC_ALERT_UnableToSaveImage = R.string.TFVPicturesThumbnailVC_ALERT_UnableToSaveImage;
	public static final int TFVPicturesThumbnailVC_FILTER_TITLE_PeopleInPicture = R.string.TFVPicturesThumbnailVC_FILTER_TITLE_PeopleInPicture;
	public static final int TFVPicturesThumbnailVC_TITLE_PicturesGalery = R.string.TFVPicturesThumbnailVC_TITLE_PicturesGalery;
	/**
	 * Player detail table titles, tooltips and a waiting message. They join the TFVPlayerDetails_
	 * fields declared in the earlier unsorted block.
	 */
	public static final int TFVPlayerDetails_TABLE_PlayerAlternativePositions = R.string.TFVPlayerDetails_TABLE_PlayerAlternativePositions;
	public static final int TFVPlayerDetails_TABLE_PlayerNotes = R.string.TFVPlayerDetails_TABLE_PlayerNotes;
	public static final int TFVPlayerDetails_TOOLTIP_GetUpdatesCoach = R.string.TFVPlayerDetails_TOOLTIP_GetUpdatesCoach;
	public static final int TFVPlayerDetails_TOOLTIP_YourArentFollowingAnyCoachYetYouCanSendFollowingRequestHere_V3 = R.string.TFVPlayerDetails_TOOLTIP_YourArentFollowingAnyCoachYetYouCanSendFollowingRequestHere_V3;
	public static final int TFVPlayerDetails_WAITING_UpdatingLastInfoFromPlayer_V6 = R.string.TFVPlayerDetails_WAITING_UpdatingLastInfoFromPlayer_V6;
	/**
	 * Title for one player's game details. Its labels were declared earlier, outside the sorted
	 * block.
	 */
	public static final int TFVPlayerGameDetailsVC_Title = R.string.TFVPlayerGameDetailsVC_Title;
	/**
	 * Permission notifier for player notes, a separate resource from the similar permission
	 * notifiers for players, stats and exercise details.
	 */
	public static final int TFVPlayerNotesTVC_JSNOTIFIER_YouDontHavePermissionToSeeThisDetails_V5 = R.string.TFVPlayerNotesTVC_JSNOTIFIER_YouDontHavePermissionToSeeThisDetails_V5;
	/**
	 * Win, tie and defeat captions come in four forms each: In, Out, and a TotalPlayed variant of
	 * each, making twelve fields. Goals, cards, played games and time captions sit among them in
	 * sorted order.
	 */
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_DefeatsIn = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_DefeatsIn;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_DefeatsInTotalPlayed = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_DefeatsInTotalPlayed;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_DefeatsOut = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_DefeatsOut;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_DefeatsOutTotalPlayed = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_DefeatsOutTotalPlayed;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_GoalsTotalAvg = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_GoalsTotalAvg;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_PlayedGames = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_PlayedGames;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_PlayedTime = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_PlayedTime;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_PlayedTimeSumAvg = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_PlayedTimeSumAvg;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_RedCardsTotalAvg = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_RedCardsTotalAvg;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_SeasonMatchs = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_SeasonMatchs;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_TiesIn = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_TiesIn;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_TiesInTotalPlayed = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_TiesInTotalPlayed;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_TiesOut = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_TiesOut;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_TiesOutTotalPlayed = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_TiesOutTotalPlayed;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_WinsIn = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_WinsIn;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_WinsInTotalPlayed = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_WinsInTotalPlayed;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_WinsOut = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_WinsOut;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_WinsOutTotalPlayed = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_WinsOutTotalPlayed;
	public static final int TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_YellowCardsTotalAvg = R.string.TFVPlayerStatsDetailsVC_TABLECELL_DETAILS_YellowCardsTotalAvg;
	/**
	 * The unsuffixed no-season team name, twin of the _V3 field declared earlier.
	 * TFVPlayersFilterVC_TABLECELL_TITLE_Unknown follows.
	 */
	public static final int TFVPlayersFilterVC_SEASON_TEAM_NAME_PlayerCurrentlyInNoSeasonAtAll = R.string.TFVPlayersFilterVC_SEASON_TEAM_NAME_PlayerCurrentlyInNoSeasonAtAll;
	public static final int TFVPlayersFilterVC_TABLECELL_TITLE_Unknown = R.string.TFVPlayersFilterVC_TABLECELL_TITLE_Unknown;
	/**
	 * Player list alerts, notifiers, title and tooltips. The notifier about two seasons at once
	 * carries a number only in its name; no limit value is held in this class.
	 */
	public static final int TFVPlayersTVC_ALERT_AreYouSureWantDeletePlayerAndAllDataAssociated_V2 = R.string.TFVPlayersTVC_ALERT_AreYouSureWantDeletePlayerAndAllDataAssociated_V2;
	public static final int TFVPlayersTVC_ALERT_TheCurrentVersionDoesntSupportManagingAvailablePlayers_V6 = R.string.TFVPlayersTVC_ALERT_TheCurrentVersionDoesntSupportManagingAvailablePlayers_V6;
	public static final int TFVPlayersTVC_FILTER_Title = R.string.TFVPlayersTVC_FILTER_Title;
	public static final int TFVPlayersTVC_JSNOTIFIER_StandardVersionOnlySupports2SeasonsSameTime_V3 = R.string.TFVPlayersTVC_JSNOTIFIER_StandardVersionOnlySupports2SeasonsSameTime_V3;
	public static final int TFVPlayersTVC_JSNOTIFIER_YouDontHavePermissionsToSeePlayerDetails_V3 = R.string.TFVPlayersTVC_JSNOTIFIER_YouDontHavePermissionsToSeePlayerDetails_V3;
	public static final int TFVPlayersTVC_TITLE_CurrentPlayerState_V6 = R.string.TFVPlayersTVC_TITLE_CurrentPlayerState_V6;
	public static final int TFVPlayersTVC_TOOLTIP_FilterOptions = R.string.TFVPlayersTVC_TOOLTIP_FilterOptions;
	public static final int TFVPlayersTVC_TOOLTIP_JSNOTIFIER_NoPlayersWereFoundThatMeetTheFilterCriteria_V2 = R.string.TFVPlayersTVC_TOOLTIP_JSNOTIFIER_NoPlayersWereFoundThatMeetTheFilterCriteria_V2;
	public static final int TFVPlayersTVC_TOOLTIP_TheCoachHaventAnyPlayers_V3 = R.string.TFVPlayersTVC_TOOLTIP_TheCoachHaventAnyPlayers_V3;
	public static final int TFVPlayersTVC_TOOLTIP_YouCanAddPlayersHere = R.string.TFVPlayersTVC_TOOLTIP_YouCanAddPlayersHere;
	/**
	 * Practice detail texts use three prefixes: TFVPracticeDetailsTVC_, TFVPracticeDetailsVC_ and
	 * TFVPracticeDetails_. Searching for one finds only part of that screen's strings.
	 */
	public static final int TFVPracticeDetailsTVC_ALERT_DoYouWishToPublishGame_V7 = R.string.TFVPracticeDetailsTVC_ALERT_DoYouWishToPublishGame_V7;
	public static final int TFVPracticeDetailsTVC_ALERT_DoYouWishToPublish_V7 = R.string.TFVPracticeDetailsTVC_ALERT_DoYouWishToPublish_V7;
	public static final int TFVPracticeDetailsTVC_ALERT_TheCurrentVersionDoesntSupportManagingAvailablePlayers_V6 = R.string.TFVPracticeDetailsTVC_ALERT_TheCurrentVersionDoesntSupportManagingAvailablePlayers_V6;
	public static final int TFVPracticeDetailsTVC_ALERT_TheCurrentVersionDoesntSupportManagingParallelExercisesInPractice_V6 = R.string.TFVPracticeDetailsTVC_ALERT_TheCurrentVersionDoesntSupportManagingParallelExercisesInPractice_V6;
	public static final int TFVPracticeDetailsTVC_BTN_ChooseFromOtherPratice_V5 = R.string.TFVPracticeDetailsTVC_BTN_ChooseFromOtherPratice_V5;
	public static final int TFVPracticeDetailsTVC_BTN_ChooseFromTemplate = R.string.TFVPracticeDetailsTVC_BTN_ChooseFromTemplate;
	public static final int TFVPracticeDetailsTVC_JSNOTIFIER_ScreenIsLocked_V7 = R.string.TFVPracticeDetailsTVC_JSNOTIFIER_ScreenIsLocked_V7;
	public static final int TFVPracticeDetailsTVC_TABLE_PracticeNotes = R.string.TFVPracticeDetailsTVC_TABLE_PracticeNotes;
	public static final int TFVPracticeDetailsTVC_TITLE_AbsentList_V6 = R.string.TFVPracticeDetailsTVC_TITLE_AbsentList_V6;
	public static final int TFVPracticeDetailsTVC_TITLE_NewPractice = R.string.TFVPracticeDetailsTVC_TITLE_NewPractice;
	public static final int TFVPracticeDetailsTVC_TITLE_ParallelExercisesLocked_V6 = R.string.TFVPracticeDetailsTVC_TITLE_ParallelExercisesLocked_V6;
	public static final int TFVPracticeDetailsTVC_TITLE_ParallelExercises_V6 = R.string.TFVPracticeDetailsTVC_TITLE_ParallelExercises_V6;
	public static final int TFVPracticeDetailsTVC_TITLE_PastPracticeDetails = R.string.TFVPracticeDetailsTVC_TITLE_PastPracticeDetails;
	public static final int TFVPracticeDetailsTVC_TITLE_PracticeDetails = R.string.TFVPracticeDetailsTVC_TITLE_PracticeDetails;
	public static final int TFVPracticeDetailsTVC_TOOLTIP_AddExercicesToPractice = R.string.TFVPracticeDetailsTVC_TOOLTIP_AddExercicesToPractice;
	public static final int TFVPracticeDetailsTVC_TXT_PracticeCompletedAutoPost_V7 = R.string.TFVPracticeDetailsTVC_TXT_PracticeCompletedAutoPost_V7;
	/**
	 * TFVPracticeDetailsVC_ fields: action sheet, alerts, notifiers, labels, tables, tooltips and
	 * a waiting message. The two table titles for exercises from and in a practice are separate
	 * entries.
	 */
	public static final int TFVPracticeDetailsVC_ACTIONSHEET_SelectTimeOfPractice_V6 = R.string.TFVPracticeDetailsVC_ACTIONSHEET_SelectTimeOfPractice_V6;
	public static final int TFVPracticeDetailsVC_ALERT_CompletePracticeExercisesInChronoWillTerminate = R.string.TFVPracticeDetailsVC_ALERT_CompletePracticeExercisesInChronoWillTerminate;
	public static final int TFVPracticeDetailsVC_ALERT_InOrderYouSendReportsYouHaveUnlockFeatureStore_V2 = R.string.TFVPracticeDetailsVC_ALERT_InOrderYouSendReportsYouHaveUnlockFeatureStore_V2;
	public static final int TFVPracticeDetailsVC_ALERT_PracticeNotAllowAddOrRemoveExerciceBecauseNotEditingMode_V3 = R.string.TFVPracticeDetailsVC_ALERT_PracticeNotAllowAddOrRemoveExerciceBecauseNotEditingMode_V3;
	public static final int TFVPracticeDetailsVC_JSNOTIFIER_ReportLimitStandardVersion_V6 = R.string.TFVPracticeDetailsVC_JSNOTIFIER_ReportLimitStandardVersion_V6;
	public static final int TFVPracticeDetailsVC_JSNOTIFIER_TheExerciceFromPracticeWasSucessfullyLoaded_V5 = R.string.TFVPracticeDetailsVC_JSNOTIFIER_TheExerciceFromPracticeWasSucessfullyLoaded_V5;
	public static final int TFVPracticeDetailsVC_JSNOTIFIER_TheExerciseWasStarted_V3 = R.string.TFVPracticeDetailsVC_JSNOTIFIER_TheExerciseWasStarted_V3;
	public static final int TFVPracticeDetailsVC_JSNOTIFIER_TheTemplateWasSuccessfullyLoaded_V2 = R.string.TFVPracticeDetailsVC_JSNOTIFIER_TheTemplateWasSuccessfullyLoaded_V2;
	public static final int TFVPracticeDetailsVC_JSNOTIFIER_ThereArentAnyAbsentPlayersInThisPractice_V6 = R.string.TFVPracticeDetailsVC_JSNOTIFIER_ThereArentAnyAbsentPlayersInThisPractice_V6;
	public static final int TFVPracticeDetailsVC_JSNOTIFIER_ThisPracticeHaventAnyExercises_V6 = R.string.TFVPracticeDetailsVC_JSNOTIFIER_ThisPracticeHaventAnyExercises_V6;
	public static final int TFVPracticeDetailsVC_JSNOTIFIER_YouDontHavePermissionToSeeExerciceDetails_V5 = R.string.TFVPracticeDetailsVC_JSNOTIFIER_YouDontHavePermissionToSeeExerciceDetails_V5;
	public static final int TFVPracticeDetailsVC_LBL_PlayersTime = R.string.TFVPracticeDetailsVC_LBL_PlayersTime;
	public static final int TFVPracticeDetailsVC_TABLE_ExercicesFromPractice_V2 = R.string.TFVPracticeDetailsVC_TABLE_ExercicesFromPractice_V2;
	public static final int TFVPracticeDetailsVC_TABLE_ExercicesInPractice_V2 = R.string.TFVPracticeDetailsVC_TABLE_ExercicesInPractice_V2;
	public static final int TFVPracticeDetailsVC_TOOLTIP_ExercisesWithoutSubcategory = R.string.TFVPracticeDetailsVC_TOOLTIP_ExercisesWithoutSubcategory;
	public static final int TFVPracticeDetailsVC_TOOLTIP_InOrderYourPracticesBeUsedByStatsMustSetCompleted_V3 = R.string.TFVPracticeDetailsVC_TOOLTIP_InOrderYourPracticesBeUsedByStatsMustSetCompleted_V3;
	public static final int TFVPracticeDetailsVC_TOOLTIP_UnlockToEditPractice_V2 = R.string.TFVPracticeDetailsVC_TOOLTIP_UnlockToEditPractice_V2;
	public static final int TFVPracticeDetailsVC_TOOLTIP_YouCanSendYourPracticeDetailsToYourEmailInPdfFormat_V3 = R.string.TFVPracticeDetailsVC_TOOLTIP_YouCanSendYourPracticeDetailsToYourEmailInPdfFormat_V3;
	public static final int TFVPracticeDetailsVC_WAITING_CompletingPractice = R.string.TFVPracticeDetailsVC_WAITING_CompletingPractice;
	/**
	 * Mail subject for practice details. Like the pictures mail subject, it has to be resolved to
	 * a String before being placed in Intent.EXTRA_SUBJECT.
	 */
	public static final int TFVPracticeDetails_MailSubject = R.string.TFVPracticeDetails_MailSubject;
	public static final int TFVPracticeDetails_TABLE_FinalSubcategorieValue = R.string.TFVPracticeDetails_TABLE_FinalSubcategorieValue;
	public static final int TFVPracticeDetails_TABLE_Players = R.string.TFVPracticeDetails_TABLE_Players;
	/**
	 * Practice label texts. The detail title names colors while the list fields name labels, and
	 * each is a distinct resource.
	 */
	public static final int TFVPracticeLabelDetailsVC_TITLE_PracticeColorDetails = R.string.TFVPracticeLabelDetailsVC_TITLE_PracticeColorDetails;
	public static final int TFVPracticeLabelTVC_ALERT_TheStandardVersionDoesntSupportUserCreatedPracticeLabel_V6 = R.string.TFVPracticeLabelTVC_ALERT_TheStandardVersionDoesntSupportUserCreatedPracticeLabel_V6;
	public static final int TFVPracticeLabelTVC_TABLE_ManageYourPracticeLabel_V6 = R.string.TFVPracticeLabelTVC_TABLE_ManageYourPracticeLabel_V6;
	public static final int TFVPracticeLabelTVC_TITLE_NewPracticeLabel_V6 = R.string.TFVPracticeLabelTVC_TITLE_NewPracticeLabel_V6;
	public static final int TFVPracticeLabelTVC_TITLE_PracticeLabel_V6 = R.string.TFVPracticeLabelTVC_TITLE_PracticeLabel_V6;
	/**
	 * Practice list captions for total time and for completed and to-do dates, plus the Ad
	 * tooltip. TFVPracticesTVC_TOOLTIP_AddModels was declared earlier, outside this sorted run.
	 */
	public static final int TFVPracticesTVC_TABLECELL_Details_PracticeTotalTime = R.string.TFVPracticesTVC_TABLECELL_Details_PracticeTotalTime;
	public static final int TFVPracticesTVC_TABLE_CompletedOnVal = R.string.TFVPracticesTVC_TABLE_CompletedOnVal;
	public static final int TFVPracticesTVC_TABLE_ToDoOnVal = R.string.TFVPracticesTVC_TABLE_ToDoOnVal;
	public static final int TFVPracticesTVC_TOOLTIP_Ad = R.string.TFVPracticesTVC_TOOLTIP_Ad;
	/**
	 * Season detail texts. TFVSeasonsDetailsVC_TITLE has no suffix or descriptor after TITLE, so
	 * it is found by its prefix.
	 */
	public static final int TFVSeasonsDetailsVC_BTN_SetCurrentSeason_V2 = R.string.TFVSeasonsDetailsVC_BTN_SetCurrentSeason_V2;
	public static final int TFVSeasonsDetailsVC_LBL_PlayersOnSeason = R.string.TFVSeasonsDetailsVC_LBL_PlayersOnSeason;
	public static final int TFVSeasonsDetailsVC_TABLECELL_Details_SeactionTitle_CurrentSeasonNone = R.string.TFVSeasonsDetailsVC_TABLECELL_Details_SeactionTitle_CurrentSeasonNone;
	public static final int TFVSeasonsDetailsVC_TABLE_IsDefault = R.string.TFVSeasonsDetailsVC_TABLE_IsDefault;
	public static final int TFVSeasonsDetailsVC_TABLE_SeactionTitle_NoSeason = R.string.TFVSeasonsDetailsVC_TABLE_SeactionTitle_NoSeason;
	public static final int TFVSeasonsDetailsVC_TABLE_SeasonName = R.string.TFVSeasonsDetailsVC_TABLE_SeasonName;
	public static final int TFVSeasonsDetailsVC_TABLE_TeamName = R.string.TFVSeasonsDetailsVC_TABLE_TeamName;
	public static final int TFVSeasonsDetailsVC_TITLE = R.string.TFVSeasonsDetailsVC_TITLE;
	public static final int TFVSeasonsDetailsVC_TOOLTIP_TheCheckedPlayerAreThePlayersCurrentlyOnThisSeason = R.string.TFVSeasonsDetailsVC_TOOLTIP_TheCheckedPlayerAreThePlayersCurrentlyOnThisSeason;
	public static final int TFVSeasonsDetailsVC_TOOLTIP_YouCanAddAnotherPlayerToTheSeasonHere = R.string.TFVSeasonsDetailsVC_TOOLTIP_YouCanAddAnotherPlayerToTheSeasonHere;
	public static final int TFVSeasonsDetailsVC_TOOLTIP_YouCanFilterThePlayerResultsHere = R.string.TFVSeasonsDetailsVC_TOOLTIP_YouCanFilterThePlayerResultsHere;
	public static final int TFVSeasonsDetailsVC_TOOLTIP_YourSeasonDoesntHavePlayers = R.string.TFVSeasonsDetailsVC_TOOLTIP_YourSeasonDoesntHavePlayers;
	/**
	 * Season list action sheets and alerts. Deleting the default season and deleting another
	 * season have separate confirmation texts.
	 */
	public static final int TFVSeasonsTVC_ACTIONSHEET_AreYouSureYouWantDeleteSeasonDefault_V2 = R.string.TFVSeasonsTVC_ACTIONSHEET_AreYouSureYouWantDeleteSeasonDefault_V2;
	public static final int TFVSeasonsTVC_ACTIONSHEET_AreYouSureYouWantDelete_V2 = R.string.TFVSeasonsTVC_ACTIONSHEET_AreYouSureYouWantDelete_V2;
	public static final int TFVSeasonsTVC_ALERT_InOrderAddDeleteSeasonsUnlockFeatureStore_V2 = R.string.TFVSeasonsTVC_ALERT_InOrderAddDeleteSeasonsUnlockFeatureStore_V2;
	public static final int TFVSeasonsTVC_ALERT_ToAddGamesPlayersPracticesYouNeedToHaveAnActiveSeason = R.string.TFVSeasonsTVC_ALERT_ToAddGamesPlayersPracticesYouNeedToHaveAnActiveSeason;
	public static final int TFVSeasonsTVC_TABLE_SectionTitleMySeasons = R.string.TFVSeasonsTVC_TABLE_SectionTitleMySeasons;
	/**
	 * Settings screen texts: alerts, notifier, labels, table captions, tooltip and a status field.
	 * TFVSettingsVC_TOOLTIP_ToMakeBackupYouNeedFacebook_V3 was declared near the top under the
	 * tooltips comment.
	 */
	public static final int TFVSettingsVC_ALERT_AllowTahtNonPersonalDataSubmittedToDevelopers_V3 = R.string.TFVSettingsVC_ALERT_AllowTahtNonPersonalDataSubmittedToDevelopers_V3;
	public static final int TFVSettingsVC_ALERT_AreYouSureYouWantToLogOut_V6 = R.string.TFVSettingsVC_ALERT_AreYouSureYouWantToLogOut_V6;
	public static final int TFVSettingsVC_JSNOTIFIER_AutoSyncInWifi_V2 = R.string.TFVSettingsVC_JSNOTIFIER_AutoSyncInWifi_V2;
	public static final int TFVSettingsVC_LBL_AutoSyncUsingWifi_V3 = R.string.TFVSettingsVC_LBL_AutoSyncUsingWifi_V3;
	public static final int TFVSettingsVC_LBL_ChangeYourTheme = R.string.TFVSettingsVC_LBL_ChangeYourTheme;
	public static final int TFVSettingsVC_LBL_ChooseYourLanguage = R.string.TFVSettingsVC_LBL_ChooseYourLanguage;
	public static final int TFVSettingsVC_LBL_DateOfLastBackup_V3 = R.string.TFVSettingsVC_LBL_DateOfLastBackup_V3;
	public static final int TFVSettingsVC_LBL_SaveYourData_V3 = R.string.TFVSettingsVC_LBL_SaveYourData_V3;
	public static final int TFVSettingsVC_TABLE_About = R.string.TFVSettingsVC_TABLE_About;
	public static final int TFVSettingsVC_TABLE_AlternativeTheme = R.string.TFVSettingsVC_TABLE_AlternativeTheme;
	/**
	 * The calendar start day caption holds no day. The weekday name fields, Sunday first, are the
	 * likely source of labels for such a setting, chosen by the caller.
	 */
	public static final int TFVSettingsVC_TABLE_CalendarStartDay_V3 = R.string.TFVSettingsVC_TABLE_CalendarStartDay_V3;
	public static final int TFVSettingsVC_TABLE_CategoriesDescription = R.string.TFVSettingsVC_TABLE_CategoriesDescription;
	public static final int TFVSettingsVC_TABLE_DefaultTheme = R.string.TFVSettingsVC_TABLE_DefaultTheme;
	public static final int TFVSettingsVC_TABLE_DeviceSync_V3 = R.string.TFVSettingsVC_TABLE_DeviceSync_V3;
	public static final int TFVSettingsVC_TABLE_FeedBack = R.string.TFVSettingsVC_TABLE_FeedBack;
	public static final int TFVSettingsVC_TABLE_FeedBackDetais = R.string.TFVSettingsVC_TABLE_FeedBackDetais;
	public static final int TFVSettingsVC_TABLE_Language = R.string.TFVSettingsVC_TABLE_Language;
	public static final int TFVSettingsVC_TABLE_LegalPolicy_V2 = R.string.TFVSettingsVC_TABLE_LegalPolicy_V2;
	public static final int TFVSettingsVC_TABLE_Licenses = R.string.TFVSettingsVC_TABLE_Licenses;
	public static final int TFVSettingsVC_TABLE_ManageYourPlayerMetrics_V3 = R.string.TFVSettingsVC_TABLE_ManageYourPlayerMetrics_V3;
	public static final int TFVSettingsVC_TABLE_SubCategoriesDescription = R.string.TFVSettingsVC_TABLE_SubCategoriesDescription;
	public static final int TFVSettingsVC_TABLE_ToolTipsTitle = R.string.TFVSettingsVC_TABLE_ToolTipsTitle;
	public static final int TFVSettingsVC_TABLE_TreeView_Details_V2 = R.string.TFVSettingsVC_TABLE_TreeView_Details_V2;
	public static final int TFVSettingsVC_TABLE_TreeView_V2 = R.string.TFVSettingsVC_TABLE_TreeView_V2;
	public static final int TFVSettingsVC_TABLE_UserManual_V2 = R.string.TFVSettingsVC_TABLE_UserManual_V2;
	public static final int TFVSettingsVC_TABLE_Version = R.string.TFVSettingsVC_TABLE_Version;
	public static final int TFVSettingsVC_TOOLTIP_ToolTipsCanBeDisabledHere = R.string.TFVSettingsVC_TOOLTIP_ToolTipsCanBeDisabledHere;
	public static final int TFVSettingsVC_TWSatus_PreparingTheApp_V6 = R.string.TFVSettingsVC_TWSatus_PreparingTheApp_V6;
	/**
	 * Sharing alerts, labels and tooltips. The three make-new-request alerts differ by how the
	 * request is made, so a chooser offering all three needs all three fields.
	 */
	public static final int TFVSharingTVC_ALERT_InOrderToShareStatusNeedEnableFollowers_V3 = R.string.TFVSharingTVC_ALERT_InOrderToShareStatusNeedEnableFollowers_V3;
	public static final int TFVSharingTVC_ALERT_MakeNewRequestUsingCertifiedList_V3 = R.string.TFVSharingTVC_ALERT_MakeNewRequestUsingCertifiedList_V3;
	public static final int TFVSharingTVC_ALERT_MakeNewRequestUsingTheCoachAlias_V3 = R.string.TFVSharingTVC_ALERT_MakeNewRequestUsingTheCoachAlias_V3;
	public static final int TFVSharingTVC_ALERT_MakeNewRequestUsing_V3 = R.string.TFVSharingTVC_ALERT_MakeNewRequestUsing_V3;
	public static final int TFVSharingTVC_LBL_PicturesTagged = R.string.TFVSharingTVC_LBL_PicturesTagged;
	public static final int TFVSharingTVC_LBL_YouHavePicturesSharedWithYourFollowers_V2 = R.string.TFVSharingTVC_LBL_YouHavePicturesSharedWithYourFollowers_V2;
	public static final int TFVSharingTVC_LBL_YouHaveRequestsPending_V3 = R.string.TFVSharingTVC_LBL_YouHaveRequestsPending_V3;
	public static final int TFVSharingTVC_TOOLTIP_ManageYourFollowersPermissions_V2 = R.string.TFVSharingTVC_TOOLTIP_ManageYourFollowersPermissions_V2;
	public static final int TFVSharingTVC_TOOLTIP_YouCanSendFollowingRequestsHere_V3 = R.string.TFVSharingTVC_TOOLTIP_YouCanSendFollowingRequestsHere_V3;
	public static final int TFVSharingTVC_TOOLTIP_YouCanShareStatusWithYourFollowers_V3 = R.string.TFVSharingTVC_TOOLTIP_YouCanShareStatusWithYourFollowers_V3;
	public static final int TFVSharingTVC_TOOLTIP_YourGalleryAllPhotosWillBeHereAndCanShareWithYourFollowers_V2 = R.string.TFVSharingTVC_TOOLTIP_YourGalleryAllPhotosWillBeHereAndCanShareWithYourFollowers_V2;
	public static final int TFVSharingTVC_TOOLTIP_YourPersonalInfoAndOnlineProfile_V2 = R.string.TFVSharingTVC_TOOLTIP_YourPersonalInfoAndOnlineProfile_V2;
	/**
	 * Stats by field zone texts under a prefix containing V2 within the screen name. The _V2
	 * suffixes at the ends of some names are separate from that.
	 */
	public static final int TFVStatsByFieldZoneV2TVC_LBL_SelectEvent_V2 = R.string.TFVStatsByFieldZoneV2TVC_LBL_SelectEvent_V2;
	public static final int TFVStatsByFieldZoneV2TVC_TABLECELL_AllGamesFromSeason = R.string.TFVStatsByFieldZoneV2TVC_TABLECELL_AllGamesFromSeason;
	public static final int TFVStatsByFieldZoneV2TVC_TITLE_EventsDistribution = R.string.TFVStatsByFieldZoneV2TVC_TITLE_EventsDistribution;
	public static final int TFVStatsByFieldZoneV2TVC_TOLTIP_SelectAnEvent_V2 = R.string.TFVStatsByFieldZoneV2TVC_TOLTIP_SelectAnEvent_V2;
	public static final int TFVStatsByFieldZoneV2TVC_TOLTIP_SwitchBetweenGames_V2 = R.string.TFVStatsByFieldZoneV2TVC_TOLTIP_SwitchBetweenGames_V2;
	/**
	 * Stats detail texts. TFVStatsDetailsV2VC_ sorts before TFVStatsDetailsVC_ because '2' comes
	 * before 'C' in ASCII.
	 */
	public static final int TFVStatsDetailsV2VC_LBL_AllOtherCombined_V7 = R.string.TFVStatsDetailsV2VC_LBL_AllOtherCombined_V7;
	public static final int TFVStatsDetailsVC_Alert_SemDadosParaOIntervaloEscolhido = R.string.TFVStatsDetailsVC_Alert_SemDadosParaOIntervaloEscolhido;
	public static final int TFVStatsDetailsVC_CategoriesReportTitle = R.string.TFVStatsDetailsVC_CategoriesReportTitle;
	public static final int TFVStatsDetailsVC_DominanceReportTitle = R.string.TFVStatsDetailsVC_DominanceReportTitle;
	public static final int TFVStatsDetailsVC_LBL_CategoriesSeason = R.string.TFVStatsDetailsVC_LBL_CategoriesSeason;
	public static final int TFVStatsDetailsVC_LBL_GameResults = R.string.TFVStatsDetailsVC_LBL_GameResults;
	public static final int TFVStatsDetailsVC_LBL_GameResultsSeason = R.string.TFVStatsDetailsVC_LBL_GameResultsSeason;
	public static final int TFVStatsDetailsVC_LBL_MainPurposeSeason = R.string.TFVStatsDetailsVC_LBL_MainPurposeSeason;
	public static final int TFVStatsDetailsVC_LBL_SubcategoriesSeason = R.string.TFVStatsDetailsVC_LBL_SubcategoriesSeason;
	public static final int TFVStatsDetailsVC_SubCategoriesReportSubTitle = R.string.TFVStatsDetailsVC_SubCategoriesReportSubTitle;
	public static final int TFVStatsDetailsVC_SubCategoriesReportTitle = R.string.TFVStatsDetailsVC_SubCategoriesReportTitle;
	/**
	 * Season stats table captions for results, goals, cards, possession, offsides and shots.
	 * Caption fields carry no data; the values come from whoever fills the table.
	 */
	public static final int TFVStatsSeasonTVC_TABLECELL_Draw = R.string.TFVStatsSeasonTVC_TABLECELL_Draw;
	public static final int TFVStatsSeasonTVC_TABLECELL_GoalConcededPerGame_V7 = R.string.TFVStatsSeasonTVC_TABLECELL_GoalConcededPerGame_V7;
	public static final int TFVStatsSeasonTVC_TABLECELL_GoalScoredPerGame_V7 = R.string.TFVStatsSeasonTVC_TABLECELL_GoalScoredPerGame_V7;
	public static final int TFVStatsSeasonTVC_TABLECELL_GoalsConceded = R.string.TFVStatsSeasonTVC_TABLECELL_GoalsConceded;
	public static final int TFVStatsSeasonTVC_TABLECELL_GoalsScored = R.string.TFVStatsSeasonTVC_TABLECELL_GoalsScored;
	public static final int TFVStatsSeasonTVC_TABLECELL_Losses = R.string.TFVStatsSeasonTVC_TABLECELL_Losses;
	public static final int TFVStatsSeasonTVC_TABLECELL_LostPossession_V7 = R.string.TFVStatsSeasonTVC_TABLECELL_LostPossession_V7;
	public static final int TFVStatsSeasonTVC_TABLECELL_OffSides_V7 = R.string.TFVStatsSeasonTVC_TABLECELL_OffSides_V7;
	public static final int TFVStatsSeasonTVC_TABLECELL_RedCardsHomeAway_V5 = R.string.TFVStatsSeasonTVC_TABLECELL_RedCardsHomeAway_V5;
	public static final int TFVStatsSeasonTVC_TABLECELL_ShotsOffTarget_V7 = R.string.TFVStatsSeasonTVC_TABLECELL_ShotsOffTarget_V7;
	public static final int TFVStatsSeasonTVC_TABLECELL_ShotsOnTarget_V7 = R.string.TFVStatsSeasonTVC_TABLECELL_ShotsOnTarget_V7;
	public static final int TFVStatsSeasonTVC_TABLECELL_WinPossession_V7 = R.string.TFVStatsSeasonTVC_TABLECELL_WinPossession_V7;
	public static final int TFVStatsSeasonTVC_TABLECELL_Wins = R.string.TFVStatsSeasonTVC_TABLECELL_Wins;
	public static final int TFVStatsSeasonTVC_TABLECELL_YellowCardsHomeAway = R.string.TFVStatsSeasonTVC_TABLECELL_YellowCardsHomeAway;
	/**
	 * Stats list notifiers, labels, table captions and titles.
	 * TFVStatsTVC_TABLE_GeneralStatsAllSeason_V2 and TFVStatsTVC_TABLE_GeneralStatsForAllSeason_V2
	 * differ only by "For" and name different resources.
	 */
	public static final int TFVStatsTVC_JSNOTIFIER_NotHaveAnyStats_V2 = R.string.TFVStatsTVC_JSNOTIFIER_NotHaveAnyStats_V2;
	public static final int TFVStatsTVC_JSNOTIFIER_YouHaventPermissionsSeePlayerDetails_V3 = R.string.TFVStatsTVC_JSNOTIFIER_YouHaventPermissionsSeePlayerDetails_V3;
	public static final int TFVStatsTVC_LBL_CategoriesAllSeason_V3 = R.string.TFVStatsTVC_LBL_CategoriesAllSeason_V3;
	public static final int TFVStatsTVC_LBL_EventsByZoneAllSeason_V2 = R.string.TFVStatsTVC_LBL_EventsByZoneAllSeason_V2;
	public static final int TFVStatsTVC_LBL_MainPurposeAllSeason_V3 = R.string.TFVStatsTVC_LBL_MainPurposeAllSeason_V3;
	public static final int TFVStatsTVC_TABLE_AllSeason_V3 = R.string.TFVStatsTVC_TABLE_AllSeason_V3;
	public static final int TFVStatsTVC_TABLE_CategoryDetails = R.string.TFVStatsTVC_TABLE_CategoryDetails;
	public static final int TFVStatsTVC_TABLE_DETAILS_EventsByZoneAllSeason_V3 = R.string.TFVStatsTVC_TABLE_DETAILS_EventsByZoneAllSeason_V3;
	public static final int TFVStatsTVC_TABLE_Details_GameResultStats = R.string.TFVStatsTVC_TABLE_Details_GameResultStats;
	public static final int TFVStatsTVC_TABLE_GamesAllSeason_V3 = R.string.TFVStatsTVC_TABLE_GamesAllSeason_V3;
	public static final int TFVStatsTVC_TABLE_GeneralStatsAllSeason_V2 = R.string.TFVStatsTVC_TABLE_GeneralStatsAllSeason_V2;
	public static final int TFVStatsTVC_TABLE_GeneralStatsForAllSeason_V2 = R.string.TFVStatsTVC_TABLE_GeneralStatsForAllSeason_V2;
	public static final int TFVStatsTVC_TABLE_PracticeLabelDetails = R.string.TFVStatsTVC_TABLE_PracticeLabelDetails;
	public static final int TFVStatsTVC_TABLE_SubCategoryDetails = R.string.TFVStatsTVC_TABLE_SubCategoryDetails;
	public static final int TFVStatsTVC_TABLE_SubcategoryAllSeason_V3 = R.string.TFVStatsTVC_TABLE_SubcategoryAllSeason_V3;
	public static final int TFVStatsTVC_TITLE_GeneralStats = R.string.TFVStatsTVC_TITLE_GeneralStats;
	public static final int TFVStatsTVC_TITLE_PracticeStats = R.string.TFVStatsTVC_TITLE_PracticeStats;
	/**
	 * Stats alert about unlocking reports and the game results title, under the TFVStatsVC_
	 * prefix. TFVStatsVC_ sorts after TFVStatsTVC_.
	 */
	public static final int TFVStatsVC_ALERT_InOrderSendReportsUnlockFeatureStore_V2 = R.string.TFVStatsVC_ALERT_InOrderSendReportsUnlockFeatureStore_V2;
	public static final int TFVStatsVC_TITLE_GameResults = R.string.TFVStatsVC_TITLE_GameResults;
	/**
	 * Template detail captions and titles. Template total time here is separate from
	 * TFVPracticesTVC_TABLECELL_Details_PracticeTotalTime, even though the names end the same way.
	 */
	public static final int TFVTemplateDetailsVC_TABLECELL_Details_PracticeTotalTime = R.string.TFVTemplateDetailsVC_TABLECELL_Details_PracticeTotalTime;
	public static final int TFVTemplateDetailsVC_TABLECELL_PlayersTime = R.string.TFVTemplateDetailsVC_TABLECELL_PlayersTime;
	public static final int TFVTemplateDetailsVC_TABLE_AddMoreExercicesToTemplate_V3 = R.string.TFVTemplateDetailsVC_TABLE_AddMoreExercicesToTemplate_V3;
	public static final int TFVTemplateDetailsVC_TABLE_ExercicesFromTemplate = R.string.TFVTemplateDetailsVC_TABLE_ExercicesFromTemplate;
	public static final int TFVTemplateDetailsVC_TITLE_NewTemplate = R.string.TFVTemplateDetailsVC_TITLE_NewTemplate;
	public static final int TFVTemplateDetailsVC_TITLE_TemplateDetails = R.string.TFVTemplateDetailsVC_TITLE_TemplateDetails;
	public static final int TFVTextViewVC_TITLE_LicenseAgreement_V2 = R.string.TFVTextViewVC_TITLE_LicenseAgreement_V2;
	/**
	 * Wall texts: action, alert, notifier, labels, mail subject, time labels, title and tooltip.
	 * The hours, days-months and days-years labels here join the seconds, minutes and days labels
	 * declared earlier.
	 */
	public static final int TFVWallTVC_ACTION_ChooseImageSource_V5 = R.string.TFVWallTVC_ACTION_ChooseImageSource_V5;
	public static final int TFVWallTVC_ALERT_DoYouWantToUpgradeNotes4Fans_V7 = R.string.TFVWallTVC_ALERT_DoYouWantToUpgradeNotes4Fans_V7;
	public static final int TFVWallTVC_JSNOTIFIER_YouHaventSharedAnyStatusWithYourFollowersYet_V3 = R.string.TFVWallTVC_JSNOTIFIER_YouHaventSharedAnyStatusWithYourFollowersYet_V3;
	public static final int TFVWallTVC_LBL_Goal_V5 = R.string.TFVWallTVC_LBL_Goal_V5;
	public static final int TFVWallTVC_MAIL_SUBJECT_V3 = R.string.TFVWallTVC_MAIL_SUBJECT_V3;
	public static final int TFVWallTVC_TABLE_DaysMonths = R.string.TFVWallTVC_TABLE_DaysMonths;
	public static final int TFVWallTVC_TABLE_DaysYears = R.string.TFVWallTVC_TABLE_DaysYears;
	public static final int TFVWallTVC_TABLE_HoursAgo_V5 = R.string.TFVWallTVC_TABLE_HoursAgo_V5;
	public static final int TFVWallTVC_TITLE_Wall_V3 = R.string.TFVWallTVC_TITLE_Wall_V3;
	public static final int TFVWallTVC_TOOLTIP_YouHaventSharedAnyStatusWithYourFollowersYetYouCanShareHere_V3 = R.string.TFVWallTVC_TOOLTIP_YouHaventSharedAnyStatusWithYourFollowersYetYouCanShareHere_V3;
	/**
	 * Fourteen TFV_test_ fields here and fifteen tfv_test_ fields at the end differ in case.
	 * Resource and field names are case-sensitive, so each spelling names its own entry. The
	 * lower-case set has one entry the upper-case set lacks: tfv_test_layout_in_app_billing.
	 */
	public static final int TFV_test_layout_certified_users = R.string.TFV_test_layout_certified_users;
	public static final int TFV_test_layout_featured_users = R.string.TFV_test_layout_featured_users;
	public static final int TFV_test_layout_followed_users = R.string.TFV_test_layout_followed_users;
	public static final int TFV_test_layout_following_user = R.string.TFV_test_layout_following_user;
	public static final int TFV_test_layout_get_coach_data_from_server = R.string.TFV_test_layout_get_coach_data_from_server;
	public static final int TFV_test_layout_get_wall_messages = R.string.TFV_test_layout_get_wall_messages;
	public static final int TFV_test_layout_global_variables = R.string.TFV_test_layout_global_variables;
	public static final int TFV_test_layout_json = R.string.TFV_test_layout_json;
	public static final int TFV_test_layout_say_hello = R.string.TFV_test_layout_say_hello;
	public static final int TFV_test_layout_set_req_state = R.string.TFV_test_layout_set_req_state;
	public static final int TFV_test_layout_share_db = R.string.TFV_test_layout_share_db;
	public static final int TFV_test_layout_web_server_config = R.string.TFV_test_layout_web_server_config;
	public static final int TFV_test_set_new_facebook_permitions_config = R.string.TFV_test_set_new_facebook_permitions_config;
	public static final int TFV_test_voting = R.string.TFV_test_voting;
	/**
	 * Thirteen abs__ fields with a double underscore after the prefix. A field name must match its
	 * resource name including both underscores, or the R.string reference will not resolve.
	 */
	public static final int abs__action_bar_home_description = R.string.abs__action_bar_home_description;
	public static final int abs__action_bar_up_description = R.string.abs__action_bar_up_description;
	public static final int abs__action_menu_overflow_description = R.string.abs__action_menu_overflow_description;
	public static final int abs__action_mode_done = R.string.abs__action_mode_done;
	public static final int abs__activity_chooser_view_see_all = R.string.abs__activity_chooser_view_see_all;
	public static final int abs__activitychooserview_choose_application = R.string.abs__activitychooserview_choose_application;
	public static final int abs__searchview_description_clear = R.string.abs__searchview_description_clear;
	public static final int abs__searchview_description_query = R.string.abs__searchview_description_query;
	public static final int abs__searchview_description_search = R.string.abs__searchview_description_search;
	public static final int abs__searchview_description_submit = R.string.abs__searchview_description_submit;
	public static final int abs__searchview_description_voice = R.string.abs__searchview_description_voice;
	public static final int abs__shareactionprovider_share_with = R.string.abs__shareactionprovider_share_with;
	public static final int abs__shareactionprovider_share_with_application = R.string.abs__shareactionprovider_share_with_application;
	/**
	 * Six auth_client_ fields for titles and messages, copied from R.string like the rest. Their
	 * names follow a lower-case underscore style unlike the app's own screen prefixes.
	 */
	public static final int auth_client_needs_enabling_title = R.string.auth_client_needs_enabling_title;
	public static final int auth_client_needs_installation_title = R.string.auth_client_needs_installation_title;
	public static final int auth_client_needs_update_title = R.string.auth_client_needs_update_title;
	public static final int auth_client_play_services_err_notification_msg = R.string.auth_client_play_services_err_notification_msg;
	public static final int auth_client_requested_by_msg = R.string.auth_client_requested_by_msg;
	public static final int auth_client_using_bad_version_title = R.string.auth_client_using_bad_version_title;
	/**
	 * Twenty-five com_facebook_ fields for dialog, login, picker and request-error texts. As with
	 * every field here, the value is the resource id, and a caller needs getString to get text.
	 */
	public static final int com_facebook_choose_friends = R.string.com_facebook_choose_friends;
	public static final int com_facebook_dialogloginactivity_ok_button = R.string.com_facebook_dialogloginactivity_ok_button;
	public static final int com_facebook_internet_permission_error_message = R.string.com_facebook_internet_permission_error_message;
	public static final int com_facebook_internet_permission_error_title = R.string.com_facebook_internet_permission_error_title;
	public static final int com_facebook_loading = R.string.com_facebook_loading;
	public static final int com_facebook_loginview_cancel_action = R.string.com_facebook_loginview_cancel_action;
	public static final int com_facebook_loginview_log_in_button = R.string.com_facebook_loginview_log_in_button;
	public static final int com_facebook_loginview_log_out_action = R.string.com_facebook_loginview_log_out_action;
	public static final int com_facebook_loginview_log_out_button = R.string.com_facebook_loginview_log_out_button;
	public static final int com_facebook_loginview_logged_in_as = R.string.com_facebook_loginview_logged_in_as;
	public static final int com_facebook_loginview_logged_in_using_facebook = R.string.com_facebook_loginview_logged_in_using_facebook;
	public static final int com_facebook_logo_content_description = R.string.com_facebook_logo_content_description;
	public static final int com_facebook_nearby = R.string.com_facebook_nearby;
	public static final int com_facebook_picker_done_button_text = R.string.com_facebook_picker_done_button_text;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format = R.string.com_facebook_placepicker_subtitle_catetory_only_format;
	public static final int com_facebook_placepicker_subtitle_format = R.string.com_facebook_placepicker_subtitle_format;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format = R.string.com_facebook_placepicker_subtitle_were_here_only_format;
	public static final int com_facebook_requesterror_password_changed = R.string.com_facebook_requesterror_password_changed;
	public static final int com_facebook_requesterror_permissions = R.string.com_facebook_requesterror_permissions;
	public static final int com_facebook_requesterror_reconnect = R.string.com_facebook_requesterror_reconnect;
	public static final int com_facebook_requesterror_relogin = R.string.com_facebook_requesterror_relogin;
	public static final int com_facebook_requesterror_web_login = R.string.com_facebook_requesterror_web_login;
	public static final int com_facebook_usersettingsfragment_log_in_button = R.string.com_facebook_usersettingsfragment_log_in_button;
	public static final int com_facebook_usersettingsfragment_logged_in = R.string.com_facebook_usersettingsfragment_logged_in;
	public static final int com_facebook_usersettingsfragment_not_logged_in = R.string.com_facebook_usersettingsfragment_not_logged_in;
	/**
	 * Google Play services fields for enable, install, invalid account, network error, unknown
	 * issue, unsupported and update states, followed by two sign-in button texts. Each state's
	 * title, text and button are separate fields.
	 */
	public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
	public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
	public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
	public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
	public static final int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
	public static final int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
	public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
	public static final int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;
	public static final int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;
	public static final int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;
	public static final int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;
	public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
	public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
	public static final int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
	public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
	public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
	public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
	public static final int common_signin_button_text = R.string.common_signin_button_text;
	public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
	public static final int description_menubutton = R.string.description_menubutton;
	/**
	 * drawer_close is declared before drawer_open because of sorting. ActionBarDrawerToggle's
	 * constructors take the open description id before the close one, so pass these by name, not
	 * by their order here.
	 */
	public static final int drawer_close = R.string.drawer_close;
	public static final int drawer_open = R.string.drawer_open;
	/**
	 * Two event-time captions in lower-case style, separate from the keyGameEventDescription_
	 * names below.
	 */
	public static final int event_at_time = R.string.event_at_time;
	public static final int event_extra_time = R.string.event_extra_time;
	/**
	 * This holds the resource id of a string, not that string's content. Anything needing the
	 * application id text must resolve it with getString first.
	 */
	public static final int facebook_application_Id = R.string.facebook_application_Id;
	/**
	 * View.setContentDescription takes a CharSequence, so this id must be resolved to text before
	 * use as an image description. Passing the int through String.valueOf would set the number as
	 * the description.
	 */
	public static final int imageView_description = R.string.imageView_description;
	/**
	 * Twenty-one game event descriptions, sorted by name, so play order is not reflected: corner
	 * kick comes first and yellow card last. A timeline ordered by game flow has to order events
	 * itself. The start and end of game fields carry _V6.
	 */
	public static final int keyGameEventDescription_keyCornerKick = R.string.keyGameEventDescription_keyCornerKick;
	public static final int keyGameEventDescription_keyCrossing = R.string.keyGameEventDescription_keyCrossing;
	public static final int keyGameEventDescription_keyEndGame_V6 = R.string.keyGameEventDescription_keyEndGame_V6;
	public static final int keyGameEventDescription_keyFirstHalfEnd = R.string.keyGameEventDescription_keyFirstHalfEnd;
	public static final int keyGameEventDescription_keyFirstHalfStart = R.string.keyGameEventDescription_keyFirstHalfStart;
	public static final int keyGameEventDescription_keyFoul = R.string.keyGameEventDescription_keyFoul;
	public static final int keyGameEventDescription_keyGoal = R.string.keyGameEventDescription_keyGoal;
	public static final int keyGameEventDescription_keyLostPossession = R.string.keyGameEventDescription_keyLostPossession;
	public static final int keyGameEventDescription_keyOffSide = R.string.keyGameEventDescription_keyOffSide;
	public static final int keyGameEventDescription_keyPenalty = R.string.keyGameEventDescription_keyPenalty;
	public static final int keyGameEventDescription_keyPlayerIn = R.string.keyGameEventDescription_keyPlayerIn;
	public static final int keyGameEventDescription_keyPlayerOut = R.string.keyGameEventDescription_keyPlayerOut;
	public static final int keyGameEventDescription_keyPlayerTextNote = R.string.keyGameEventDescription_keyPlayerTextNote;
	public static final int keyGameEventDescription_keyRedCard = R.string.keyGameEventDescription_keyRedCard;
	public static final int keyGameEventDescription_keySecondHalfEnd = R.string.keyGameEventDescription_keySecondHalfEnd;
	public static final int keyGameEventDescription_keySecondHalfStart = R.string.keyGameEventDescription_keySecondHalfStart;
	public static final int keyGameEventDescription_keyShotOffTarget = R.string.keyGameEventDescription_keyShotOffTarget;
	public static final int keyGameEventDescription_keyShotOnTarget = R.string.keyGameEventDescription_keyShotOnTarget;
	public static final int keyGameEventDescription_keyStartGame_V6 = R.string.keyGameEventDescription_keyStartGame_V6;
	public static final int keyGameEventDescription_keyWinPossession = R.string.keyGameEventDescription_keyWinPossession;
	public static final int keyGameEventDescription_keyYellowCard = R.string.keyGameEventDescription_keyYellowCard;
	/**
	 * Menu title caption. MenuItem.setTitle(int) accepts this id directly and resolves it itself.
	 */
	public static final int menu_title = R.string.menu_title;
	/**
	 * A lower-case field named tests, separate from the test layout fields on both sides of it.
	 */
	public static final int tests = R.string.tests;
	public static final int tfv_test_layout_certified_users = R.string.tfv_test_layout_certified_users;
	public static final int tfv_test_layout_featured_users = R.string.tfv_test_layout_featured_users;
	public static final int tfv_test_layout_followed_users = R.string.tfv_test_layout_followed_users;
	public static final int tfv_test_layout_following_user = R.string.tfv_test_layout_following_user;
	public static final int tfv_test_layout_get_coach_data_from_server = R.string.tfv_test_layout_get_coach_data_from_server;
	public static final int tfv_test_layout_get_wall_messages = R.string.tfv_test_layout_get_wall_messages;
	public static final int tfv_test_layout_global_variables = R.string.tfv_test_layout_global_variables;
	/**
	 * The only test layout field with no upper-case TFV_test_ counterpart above.
	 */
	public static final int tfv_test_layout_in_app_billing = R.string.tfv_test_layout_in_app_billing;
	public static final int tfv_test_layout_json = R.string.tfv_test_layout_json;
	public static final int tfv_test_layout_say_hello = R.string.tfv_test_layout_say_hello;
	public static final int tfv_test_layout_set_req_state = R.string.tfv_test_layout_set_req_state;
	public static final int tfv_test_layout_share_db = R.string.tfv_test_layout_share_db;
	public static final int tfv_test_layout_web_server_config = R.string.tfv_test_layout_web_server_config;
	public static final int tfv_test_set_new_facebook_permitions_config = R.string.tfv_test_set_new_facebook_permitions_config;
	/**
	 * Last field of the sorted run. A new field whose name sorts after tfv_test_voting would be
	 * added below it to keep the order.
	 */
	public static final int tfv_test_voting = R.string.tfv_test_voting;
}
