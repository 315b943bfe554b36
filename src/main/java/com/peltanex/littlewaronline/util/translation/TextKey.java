/*
 * Enumerates keys for translated interface text, grouped by comments into login, ranklist, stats,
 * class skills, item details, popups and dialogs. Each key is a plain constant with no text of its
 * own, so the strings must be supplied elsewhere. Inserting a key changes the ordinal of every key
 * that follows it.
 */
package com.peltanex.littlewaronline.util.translation;

public enum TextKey {

    EmptyUser,
    BetaVersion,
    NeedAccount,
    RegisterNow,
    ChooseAServer,
    LoggedAs,
    OfficialReddit,
    YoutubeSeries,
    OfficialWiki,
    CharacterSelection,
    Level,
    SelectChampion,
    CreateNewCharacter,
    Loading,
    //Ranklist
    Ranklist,
    UpdatedDaily,
    Gold,
    Kills,
    Gladiator,
    Win,
    Lose,
    Rating,
    Day,
    Lvl,
    GPoints,
    //Stats
    Stats,
    Vitality,
    Power,
    Speed,
    Health,
    BaseDmg,
    AtkSpeed,
    Armor,
    HealthRegen,
    XP,
    DmgReduc,
    CDReduc,
    XPtoNext,
    Inventory,
    Equipment,
    SetInfo,
    SuccessRateInfo,
    ArenaBattles,
    PlayerVsPlayer,
    StartArena,
    ArenaStartingSoon,
    PleaseReload,
    Music,
    Sounds,
    ChatSounds,
    LogOut,
    Exit,
    Outline,
    Interpolate,
    FullScreen,
    // Skills   //Archer
    ArcherSkill0,
    ArcherSkill1,
    ArcherSkill2,
    ArcherSkill3,
    // Skills   //Knight
    KnightSkill0,
    KnightSkill1,
    KnightSkill2,
    KnightSkill3,
    // Skills   //Paladin
    PaladinSkill0,
    PaladinSkill1,
    PaladinSkill2,
    PaladinSkill3,
    // Skills   //Warrior
    WarriorSkill0,
    WarriorSkill1,
    WarriorSkill2,
    WarriorSkill3,
    // Skills   //Lancer
    LancerSkill0,
    LancerSkill1,
    LancerSkill2,
    LancerSkill3,
    // Skills   //Necro
    NecroSkill0,
    NecroSkill1,
    NecroSkill2,
    NecroSkill3,

    DailyReward,
    VisitDaily,

    Price,
    ItemPts,
    Damage,
    ReqLevel,
    ReqClass,
    ReqProfession,

    Khael1,
    Khael2,
    Khael3,
    Khael4,
    Khael5,
    Khael6,
    
    PopupLevel20,
    WELCOME,
    WELCOME2,
    
    HoldAttackButton,

    DIALOG_GAMBLE_LOW,
    DIALOG_GAMBLE_HIGH,
    DIALOG_RESET_STATS,
    DIALOG_PRESTIGE,
    
    DIALOG_TAB_BANK_1,
    DIALOG_TAB_BANK_2,
    DIALOG_TAB_BANK_3,
    
    DIALOG_MINNING,
    DIALOG_ELEMENTAL,

    DIALOG_JEWELRY,
    DIALOG_IVAR,
    DIALOG_KNUD,
    DIALOG_AJAX,
    DIALOG_MANGO,
    DIALOG_PROTECTOR,
    
    UNLOCK_TAB,
    /**
     * This lone semicolon ends the constant list and lets the last key keep a trailing comma.
     */
    ;

    /**
     * values already returns a new array on each call, so the clone adds a second copy; changing
     * the result never affects the enum.
     */
    public static TextKey[] copyValues() {
        return values().clone();
    }
}
