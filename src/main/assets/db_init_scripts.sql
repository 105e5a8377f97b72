-- Schema of a coach's local database, run by TFVDbHelper.onCreate after it has created the same
-- tables, so every statement here is IF NOT EXISTS: it creates nothing on a fresh file and only
-- states, in one place, the tables and columns the model/db adapters read and write. Each
-- statement must end with ";" at the end of a line, which is where TFVDbHelper splits the script.
CREATE TABLE IF NOT EXISTS Author (
    rowID INTEGER NOT NULL,
    Name VARCHAR (255),
    IsDefault INTEGER NOT NULL,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS Competition (
    rowID INTEGER NOT NULL,
    competitionName VARCHAR (255),
    competitionDescription VARCHAR (3000),
    dateStart VARCHAR (25),
    dateEnd VARCHAR (25),
    imagePath VARCHAR (255),
    IsDefault INTEGER DEFAULT 0,
    competitionRegularPartTime INTEGER DEFAULT 45,
    competitionExtensionPartTime INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS InAppProduts (
    rowID INTEGER,
    ReferenceName VARCHAR (255),
    ProductID VARCHAR (255),
    IN_APP_PRODUCT_TYPE INTEGER,
    lastChangeDate DATETIME DEFAULT '',
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS Category (
    rowID INTEGER NOT NULL,
    Name VARCHAR (255),
    catDescription VARCHAR (3000),
    Color VARCHAR (15),
    LanguageCode VARCHAR (25),
    UserModified INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS Exercise (
    rowID INTEGER,
    DrawPath VARCHAR (255),
    VideoPath VARCHAR (255),
    IsFavorite INTEGER,
    ExerciseTime INTEGER,
    MinNumberOfPlayers INTEGER DEFAULT 1,
    OrderOnTable INTEGER,
    MinNumberOfGoalKeepers INTEGER,
    Editable INTEGER,
    AuthorID INTEGER,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS ExerciseLanguage (
    Name VARCHAR (255),
    Purpose VARCHAR (255),
    Description VARCHAR (3000),
    Ressources VARCHAR (3000),
    ImagePath VARCHAR (255),
    ProductID VARCHAR (255),
    LanguageCode VARCHAR (25),
    exerciseID INTEGER,
    rowID INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY(exerciseID, LanguageCode),
    FOREIGN KEY (exerciseID) REFERENCES Exercise (rowID),
    FOREIGN KEY (ProductID) REFERENCES InAppProduts (ProductID)
);

CREATE TABLE IF NOT EXISTS ExerciseSubCategoryAssoc (
    exerciseID INTEGER NOT NULL,
    subCategoryID INTEGER NOT NULL,
    rowID INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    FOREIGN KEY (exerciseID) REFERENCES Exercise (rowID),
    FOREIGN KEY (subCategoryID) REFERENCES SubCategory (rowID),
    PRIMARY KEY (exerciseID, subCategoryID)
);

CREATE TABLE IF NOT EXISTS Game (
    rowID INTEGER NOT NULL,
    SeasonID INTEGER,
    SportID INTEGER,
    OppositeTeamLogo VARCHAR (255),
    OppositeTeamName VARCHAR (255),
    AtHome INTEGER,
    Date VARCHAR (255),
    competitionId INTEGER DEFAULT 1,
    CompetitionName VARCHAR (255),
    CompetitionPlace VARCHAR (255),
    ScoreMyTeam INTEGER DEFAULT 0,
    ScoreOppositeTeam INTEGER DEFAULT 0,
    isBroadcasted INTEGER DEFAULT 0,
    oppositeID INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (rowID),
    FOREIGN KEY (SeasonID) REFERENCES Season(rowID)
);

CREATE TABLE IF NOT EXISTS GameEvent (
    rowID INTEGER NOT NULL,
    GameID INTEGER NOT NULL,
    PlayerID INTEGER,
    eventID INTEGER NOT NULL,
    EventTime INTEGER NOT NULL,
    EventZone VARCHAR (50),
    eventType INTEGER NOT NULL,
    eventTextNote VARCHAR (5000) DEFAULT '',
    lastChangeDate DATETIME DEFAULT current_timestamp,
    EventPart INTEGER DEFAULT 1,
    PRIMARY KEY (rowID),
    FOREIGN KEY (GameID) REFERENCES Game (rowID),
    FOREIGN KEY (PlayerID) REFERENCES Player (rowID)
);

CREATE TABLE IF NOT EXISTS GameEventPlayers (
    rowID INTEGER NOT NULL DEFAULT 0,
    GameEventID INTEGER NOT NULL,
    PlayerID INTEGER NOT NULL,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (GameEventID, PlayerID),
    FOREIGN KEY (GameEventID) REFERENCES GameEvent (rowID),
    FOREIGN KEY (PlayerID) REFERENCES Player (rowID)
);

CREATE TABLE IF NOT EXISTS GamePlayerNote (
    rowID INTEGER NOT NULL,
    gammeID INTEGER NOT NULL,
    playerID INTEGER NOT NULL,
    note VARCHAR (8000),
    playedTime INTEGER DEFAULT 45,
    convocado INTEGER DEFAULT 1,
    positionIDGamme INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    UNIQUE (playerID, gammeID),
    FOREIGN KEY (gammeID) REFERENCES GamePlayerNote (rowID),
    FOREIGN KEY (playerID) REFERENCES Player (rowID),
    FOREIGN KEY (positionIDGamme) REFERENCES Position (rowID),
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS Images (
    rowID INTEGER NOT NULL,
    imageName VARCHAR (50) UNIQUE,
    IMAGE_TYPE INTEGER NOT NULL,
    isPublic INTEGER DEFAULT 0,
    commited INTEGER DEFAULT 0,
    gameID INTEGER,
    DATE VARCHAR (25),
    Note VARCHAR (1000),
    deleted INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS Player (
    rowID INTEGER NOT NULL,
    nameFirst VARCHAR (255) DEFAULT 'nameFirst',
    country VARCHAR (255) DEFAULT 'country',
    birthDate VARCHAR (255) DEFAULT '11-11-1981',
    positionID INTEGER DEFAULT 0,
    height FLOAT DEFAULT 70,
    hight INTEGER DEFAULT 170,
    picturePath VARCHAR (255) DEFAULT 'picturePath',
    playerGuid VARCHAR (100) UNIQUE DEFAULT 'playerGuid',
    email VARCHAR (255),
    active INTEGER DEFAULT 1,
    playerNumber INTEGER DEFAULT 1,
    currentSeasonID INTEGER,
    isFavoriteForGame INTEGER DEFAULT 1,
    nameLast VARCHAR (255) DEFAULT '',
    peDominante INTEGER DEFAULT 1,
    managerEmail VARCHAR(255) DEFAULT '',
    playerPracticeStateId INTEGER DEFAULT 1,
    lastChangeDate DATETIME DEFAULT CURRENT_TIMESTAMP,
    FOREIGN KEY (positionID) REFERENCES Position (rowID),
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS PlayerExerciseAssoc (
    practiceExerciseAssocID INTEGER NOT NULL,
    playerID INTEGER NOT NULL,
    note VARCHAR (8000) DEFAULT '',
    grade FLOAT DEFAULT 1,
    rowID INTEGER NOT NULL DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    FOREIGN KEY (practiceExerciseAssocID) REFERENCES PraticeExerciseAssoc (rowID),
    FOREIGN KEY (playerID) REFERENCES Player (rowID),
    PRIMARY KEY (practiceExerciseAssocID, playerID)
);

CREATE TABLE IF NOT EXISTS PlayerImageAssoc (
    rowID INTEGER NOT NULL,
    imageID INTEGER,
    playerID INTEGER,
    lastChangeDate DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (rowID),
    FOREIGN KEY (playerID) REFERENCES Player (rowID),
    FOREIGN KEY (imageID) REFERENCES Images (rowID)
);

CREATE TABLE IF NOT EXISTS PlayerNotes (
    rowID INTEGER NOT NULL,
    playerID INTEGER NOT NULL,
    note VARCHAR (5000) NOT NULL,
    date VARCHAR (25),
    isPublic INTEGER DEFAULT 1,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    FOREIGN KEY (playerID) REFERENCES Player (rowID),
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS PlayerPositionAssoc (
    playerID INTEGER NOT NULL,
    positionID INTEGER NOT NULL,
    rowID INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    FOREIGN KEY (playerID) REFERENCES Player (rowID),
    FOREIGN KEY (positionID) REFERENCES Position (rowID),
    PRIMARY KEY (playerID, positionID)
);

CREATE TABLE IF NOT EXISTS Position (
    rowID INTEGER NOT NULL,
    name VARCHAR (255),
    positionDescription VARCHAR (500),
    locked INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS PracticeLabel (
    rowID INTEGER NOT NULL,
    Name VARCHAR (255),
    practiceLabelDescription VARCHAR (3000),
    Colour VARCHAR (20),
    Deleted INTEGER DEFAULT 0,
    IsDefault INTEGER,
    LanguageCode VARCHAR (25),
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (rowID, LanguageCode)
);

CREATE TABLE IF NOT EXISTS Pratice (
    rowID INTEGER NOT NULL,
    Name VARCHAR (255) NOT NULL,
    IconePath VARCHAR (25),
    Date VARCHAR (25) NOT NULL,
    Completed INTEGER DEFAULT 0 NOT NULL,
    CompletedDate VARCHAR (25),
    PracticeTemplateID INTEGER,
    Committed INTEGER DEFAULT 0,
    PracticeLabelID INTEGER,
    Note VARCHAR (500),
    SeasonID INTEGER,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    FOREIGN KEY (PracticeLabelID) REFERENCES PracticeLabel (rowID),
    FOREIGN KEY (SeasonID) REFERENCES Season (rowID),
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS PraticeExerciseAssoc (
    rowID INTEGER NOT NULL DEFAULT 0,
    exerciseId INTEGER NOT NULL,
    practiceId INTEGER NOT NULL,
    ExerciseEfectiveTime INTEGER NOT NULL,
    ExerciseTime INTEGER NOT NULL,
    OrderOnTable INTEGER DEFAULT 10000,
    ExerciseNote VARCHAR (3000),
    MinNumberOfPlayers INTEGER DEFAULT 1,
    MinNumberOfGoalKeepers INTEGER,
    SubCategoryID INTEGER,
    languageCode VARCHAR (25) NOT NULL,
    runsInPararel INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (exerciseId, languageCode, practiceId),
    FOREIGN KEY (exerciseId) REFERENCES ExerciseLanguage (exerciseId),
    FOREIGN KEY (practiceId) REFERENCES Pratice (rowID),
    FOREIGN KEY (SubCategoryID) REFERENCES SubCategory (rowID)
);

CREATE TABLE IF NOT EXISTS Season (
    rowID INTEGER NOT NULL,
    Name VARCHAR (255),
    seasonDescription VARCHAR (255),
    dateStart VARCHAR (25),
    dateEnd VARCHAR (25),
    teamName VARCHAR (255),
    teamLogo VARCHAR (255),
    isDefault INTEGER,
    deleted INTEGER,
    seasonGuid VARCHAR (100) UNIQUE,
    lastChangeDate DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (rowID)
);

CREATE TABLE IF NOT EXISTS SubCategory (
    rowID INTEGER NOT NULL,
    Name VARCHAR (255),
    IDCategory INTEGER NOT NULL,
    subCatDescription VARCHAR (3000),
    Color VARCHAR (15),
    LanguageCode VARCHAR (25),
    UserModified INTEGER DEFAULT 0,
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (rowID),
    FOREIGN KEY (IDCategory) REFERENCES Category (rowID)
);

CREATE TABLE IF NOT EXISTS PracticePlayerFaultAssoc (
    rowID INTEGER NOT NULL,
    playerId INTEGER NOT NULL,
    faultId INTEGER NOT NULL,
    practiceId INTEGER NOT NULL,
    note VARCHAR (500),
    lastChangeDate DATETIME DEFAULT current_timestamp,
    PRIMARY KEY (rowID)
);
