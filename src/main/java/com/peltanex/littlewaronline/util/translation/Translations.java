/*
 * Builds in-memory text tables that map each TextKey to a display string for each supported
 * Language, and answers lookups for one currently selected language. The private constructor fills
 * one HashMap per language and stores it in tables under its Language. It then checks that every
 * Language has a table and that every table holds every TextKey, and throws RuntimeException if
 * not. getInstance creates the single shared instance on its first call, so those checks run then
 * and not when the class loads. parseLanguage turns a short code into a Language, setLanguage
 * stores that choice on the shared instance, and getText reads from the table of whichever
 * language was set last, which is English until something calls setLanguage.
 */
package com.peltanex.littlewaronline.util.translation;

import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.LogLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Final, with only a private constructor, so nothing can subclass it or create a second copy from
 * outside; every caller goes through getInstance and sees the same tables and the same selected
 * language.
 */
public final class Translations
{
	/**
	 * The one shared instance. It stays null until getInstance first succeeds, and it also stays
	 * null if the constructor throws.
	 */
	private static Translations	instance;
	/**
	 * Outer key is the Language, inner map goes from TextKey to its text. Once the constructor
	 * returns normally, this holds exactly one inner map per Language value, and each inner map
	 * has one entry per TextKey value. The constructor's two checks enforce this. Nothing in the
	 * shown code changes the maps after that.
	 */
	private Map<Language, Map<TextKey, String>>	tables;
	/**
	 * Language that getText reads from. Because it is an instance field of the singleton, a change
	 * made by one caller through setLanguage applies to every later getText call everywhere.
	 */
	private Language					language;
	
	/**
	 * Private, so the tables are built only through getInstance. Every check at the end of this
	 * method throws instead of returning. A failed build therefore never reaches getInstance's
	 * assignment, and the next getInstance call runs the whole build and the checks again.
	 */
	private Translations ()
	{
		// English is the starting language, so getText returns English text even if setLanguage is
		// never called.
		this.language = Language.English;
		// Tables are put into this map one language at a time below; its final size is what the
		// check near the end compares against the number of Language values.
		this.tables = new HashMap<Language, Map<TextKey,String>>();

		//English
		Language lang = Language.English;
		// One map per language. The order of the puts does not matter, but each TextKey must
		// appear once. A second put for the same key only overwrites the first, so that map ends
		// up one entry short of the TextKey count and the constructor's final check throws.
		HashMap<TextKey, String> englishSet = new HashMap<TextKey, String>();
		
		// Placeholder text shown in place of a user name; it is stored and returned like any other
		// entry.
		englishSet.put (TextKey.EmptyUser, "<user>");
		englishSet.put (TextKey.BetaVersion, "Beta Version");
		englishSet.put (TextKey.NeedAccount, "Need Account? ");
		englishSet.put (TextKey.RegisterNow, "Register Now");
		englishSet.put (TextKey.ChooseAServer, "Choose a Server");
		// The trailing space is part of the stored text, so anything a caller concatenates after
		// it appears separated by a space. The same applies to Level and the Req entries further
		// down.
		englishSet.put (TextKey.LoggedAs, "logged in as ");
		
		englishSet.put (TextKey.OfficialReddit, "Reddit");
		englishSet.put (TextKey.YoutubeSeries, "Series");
		englishSet.put (TextKey.OfficialWiki, "Official Wiki");
		
		// The leading space is stored as part of the text and comes back from getText unchanged.
		englishSet.put (TextKey.CharacterSelection, " Character Selection");
		englishSet.put (TextKey.Level, "Level ");
		englishSet.put (TextKey.SelectChampion, "Select Your Class");
		englishSet.put (TextKey.CreateNewCharacter, "Create New Character");
		
		englishSet.put (TextKey.Loading, "Loading");
		
		// Entries are plain text with no formatting placeholders; getText returns them exactly as
		// written, including capitalisation.
		englishSet.put (TextKey.Ranklist, "RANK LIST");
		
		englishSet.put (TextKey.UpdatedDaily, "Updated Daily");
		englishSet.put (TextKey.Gold, "GOLD");
		englishSet.put (TextKey.Kills, "KILLS");
		englishSet.put (TextKey.Gladiator, "GLADIATOR");
		englishSet.put (TextKey.GPoints, "G. POINTS");
		englishSet.put (TextKey.Win, "WIN");
		englishSet.put (TextKey.Lose, "LOSE");
		englishSet.put (TextKey.Rating, "RATING");
		
		// Stat labels are kept short, each a single short word or abbreviation rather than a full
		// phrase.
		englishSet.put (TextKey.Stats, "STATS");
		englishSet.put (TextKey.Vitality, "Vitality");
		englishSet.put (TextKey.Power, "Power");
		englishSet.put (TextKey.Speed, "Speed");
		englishSet.put (TextKey.Health, "Health");
		englishSet.put (TextKey.BaseDmg, "Dmg");
		englishSet.put (TextKey.AtkSpeed, "AtkSpeed");
		englishSet.put (TextKey.Armor, "Armor");
		englishSet.put (TextKey.HealthRegen, "HealthReg");
		englishSet.put (TextKey.XP, "XP");
		englishSet.put (TextKey.DmgReduc, "DmgReduc");
		englishSet.put (TextKey.CDReduc, "CDReduc");
		englishSet.put (TextKey.XPtoNext, "XPtoNext");
		
		englishSet.put (TextKey.Inventory, "INVENTORY");
		englishSet.put (TextKey.Equipment, "EQUIPMENT");
		englishSet.put (TextKey.SetInfo, "SET INFORMATION");
		englishSet.put (TextKey.ArenaBattles, "Arena Battles");
		englishSet.put (TextKey.PlayerVsPlayer, "Player vs Player");
	
		englishSet.put (TextKey.PleaseReload, "Please Reload the game");	
		englishSet.put (TextKey.Music, "Music");
		englishSet.put (TextKey.Sounds, "Sounds");
		englishSet.put (TextKey.ChatSounds, "Chat Sounds");
		englishSet.put (TextKey.LogOut, "Log Out");
		englishSet.put (TextKey.Exit, "Exit");
		englishSet.put (TextKey.Outline, "Outline");
		englishSet.put (TextKey.Interpolate, "Interpolate");
		
		englishSet.put (TextKey.FullScreen, "Full Screen");		

		// Skills come in groups of four per class, numbered 0 to 3. Each entry is one string
		// holding the skill name, a colon and the description, with the runs of spaces kept
		// exactly as written, because getText returns the whole string untouched.
		englishSet.put (TextKey.ArcherSkill0, "Shoot:    Shoot an enemy at long range") ;
		englishSet.put (TextKey.ArcherSkill1, "Freezing Arrow:   Shoot a blasting arrow dealing damage and chance of slowing enemies") ;
		englishSet.put (TextKey.ArcherSkill2, "Madness:   Increase movement speed. Your next Freezing Arrow becomes instant") ;
		englishSet.put (TextKey.ArcherSkill3, "Rain of Frost:  Rain a horde of arrows dealing damage and freezing nearby enemies") ;

		englishSet.put (TextKey.KnightSkill0, "Sword Attack:   Slash your sword dealing damage to all enemies") ;
		englishSet.put (TextKey.KnightSkill1, "Mighty Shield:   Cast a protective shield that absorbs damage") ;
		englishSet.put (TextKey.KnightSkill2, "Shield Throw:   Throw your shield dealing damage with a chanceof stunning an enemy") ;
		englishSet.put (TextKey.KnightSkill3, "Knight's Redemption:   Temporary transform into a Knight Dragon blasting fire") ;

		englishSet.put (TextKey.PaladinSkill0, "Mace Beam:   Beam holy energy from your mace dealing damage to all enemies") ;
		englishSet.put (TextKey.PaladinSkill1, "Light Heal:   Heal all nearby friendly targets") ;
		englishSet.put (TextKey.PaladinSkill2, "Holy Hammer:   Damage nearby enemies periodically with a chance of stun and slow") ;
		englishSet.put (TextKey.PaladinSkill3, "Embraced Protection:   Place the banner of Drezia, the flag heals allies and slow enemies") ;

		englishSet.put (TextKey.WarriorSkill0, "Axe Attack:   Slice your axe dealing damage to all nearby enemies and slowing them") ;
		englishSet.put (TextKey.WarriorSkill1, "Berserker:   Enter Berserker state increasing speed, damage and lifesteal. Also stun nearby enemies on cast") ;
		englishSet.put (TextKey.WarriorSkill2, "Tribal Reflection:   Reflect incoming damage for a short time") ;
		englishSet.put (TextKey.WarriorSkill3, "Whirlwind:  Cast the warrior whirlwind blasting any nearby enemies") ;

		englishSet.put (TextKey.LancerSkill0, "Spear Throw:   Throw your spear at an enemy") ;
		englishSet.put (TextKey.LancerSkill1, "Sonic Spear:   Cast a blasting spear dealing damage with chance of stun") ;
		englishSet.put (TextKey.LancerSkill2, "Savage: Cast   Savage state for you and nearby allies gaining a shield and increasing your movement speed") ;
		englishSet.put (TextKey.LancerSkill3, "Lancer's Fury:   Throw an ultimate lancer orb, destroying enemies nearby") ;
		
		englishSet.put (TextKey.NecroSkill0, "Dagger Attack:   Stab an enemy with your poisoned dagger") ;
		englishSet.put (TextKey.NecroSkill1, "Elder Invocation:   Call an elder spirit to help you") ;
		englishSet.put (TextKey.NecroSkill2, "Ancient Spirits:   Summon 2 ancient spirits to aid you") ;
		englishSet.put (TextKey.NecroSkill3, "Ancestral Golem:   Transform into an ancient golem dealing AOE damage") ;

		
		// Labels ending in a colon and space, such as ItemPts below, read as a prefix for a value
		// that a caller appends.
		englishSet.put (TextKey.DailyReward, "DAILY REWARD");
		englishSet.put (TextKey.VisitDaily, "VISIT DAILY TO GET THE BEST REWARDS!");
		englishSet.put (TextKey.Day, "DAY");
		englishSet.put (TextKey.Lvl, "LVL");
		englishSet.put (TextKey.Price, "PRICE");
		englishSet.put (TextKey.ItemPts, "ITem PTs: ");
		englishSet.put (TextKey.ReqLevel, "Req. Level " );
		englishSet.put (TextKey.ReqClass, "Req. Class ");
		englishSet.put (TextKey.ReqProfession, "Req. Profession ");
		englishSet.put (TextKey.Damage, "Damage");
		
		// Khael1 to Khael6 are six separate entries; each one needs a matching put in every other
		// language table or the size check fails.
		englishSet.put (TextKey.Khael1, "I am Khael, Guardian of the Dark Templars. Do you have my tribute?") ;
		englishSet.put (TextKey.Khael2, "I said I needed legendary maces and spellbooks...") ;
		englishSet.put (TextKey.Khael3, "First I need a toy mace and a toy spellbook..") ;
		englishSet.put (TextKey.Khael4, "Then I need a better mace and spellbook, legendary of course..") ;
		englishSet.put (TextKey.Khael5, "You must present them in that order, otherwise I dont care...") ;
		englishSet.put (TextKey.Khael6, "You are not gold? how dare you speak with me, you scrub") ;
		
		// The gold amounts 20 and 1000 are literal text inside each language's string. Changing a
		// price in these dialogs means editing the matching entry in all four tables.
		englishSet.put (TextKey.DIALOG_GAMBLE_LOW, "Hello Friend! Do you want the best item ever? Only for: 20 Gold.  Would you risk it?") ;
		englishSet.put (TextKey.DIALOG_GAMBLE_HIGH, "Hello Friend! Do you want the best item ever? Only for: 1000 Gold.  Would you risk it?") ;
		
		englishSet.put (TextKey.DIALOG_RESET_STATS, "Hey there! want to try this RESET STATS potion? I sell it for: 1000 Gold.") ;
		
		englishSet.put (TextKey.DIALOG_PRESTIGE, "It was a long journey to reach that power, but its time for glory. Join the Prestige Hall?") ;
				
		// The three bank tab prices, 15, 35 and 70, are likewise fixed inside the text of every
		// table.
		englishSet.put (TextKey.DIALOG_TAB_BANK_1, "Do you want to unlock tab bank for 15 Little Coins?") ;
		englishSet.put (TextKey.DIALOG_TAB_BANK_2, "Do you want to unlock tab bank for 35 Little Coins?") ;
		englishSet.put (TextKey.DIALOG_TAB_BANK_3, "Do you want to unlock tab bank for 70 Little Coins?") ;
		
		// Profession dialogs repeat in their text that the choice cannot be undone; the text
		// itself carries no logic.
		englishSet.put (TextKey.DIALOG_MINNING, "Explore the world collecting minerals. to upgrade Helm and Armor items. Choose mining profession? (CANT BE UNDONE)") ;

		englishSet.put (TextKey.DIALOG_ELEMENTAL, "Find magical potion essence that improve Boots and Gloves items. Choose elemental profession? (CANT BE UNDONE)") ;

		englishSet.put (TextKey.DIALOG_JEWELRY, "The world is full of beautiful gems that can be set in Weapons and Off-Hand. Choose jewelery profession? (CANT BE UNDONE)") ;
	
		englishSet.put (TextKey.DIALOG_IVAR, "Hello there, are you here for the reinforcement? We need help to the south, follow the path to Aiorum City") ;
		englishSet.put (TextKey.DIALOG_KNUD, "Greetings my friend, your adventure starts today. Fortmargul City is near, follow the path to get there") ;
	
		englishSet.put (TextKey.DIALOG_AJAX, "I am King Ajax of Drezia, head of the Draxian empire") ;
		englishSet.put (TextKey.DIALOG_MANGO, "I am King Mango, honor your Naru tribe! Khral Hu!") ;
		englishSet.put (TextKey.DIALOG_PROTECTOR, "I am here to keep peace in the zone") ;

		// The welcome lines are ordinary entries, returned as written like the rest, including the
		// slash command shown in the text.
		englishSet.put (TextKey.WELCOME, "Welcome to Alpha, type /help for commands") ;
		englishSet.put (TextKey.WELCOME2, "Any issues contact: support@game.example") ;
		englishSet.put (TextKey.PopupLevel20, "Congratulations! You have reached level 20. Take the boat East!") ;
		englishSet.put (TextKey.HoldAttackButton, "Hold Attack Button") ;
		englishSet.put (TextKey.StartArena, "Go for the Victory") ;
		englishSet.put (TextKey.ArenaStartingSoon, "Arena Starting Soon: ") ;
		englishSet.put (TextKey.UNLOCK_TAB, "Buy at Npc Tania to unlock") ;
		
		// The embedded \n puts a line break inside the text, and the string ends with a colon and
		// space. A rate that a caller appends therefore lands on the second line, directly after
		// the label.
		englishSet.put (TextKey.SuccessRateInfo, "Important: item to enchant could fail. If fails, item will not increase. Do you want to take risk? \n Success rate: ") ;
		
		
		// The English map is stored under lang. Because the same lang variable is reused for each
		// block, each language's put must come after lang is reassigned and before the next
		// reassignment, or a table lands under the wrong Language.
		this.tables.put (lang, englishSet);
		
		//Spanish ------------------------------
		lang = Language.Spanish;
		// Each later table must contain exactly the same set of TextKey entries as the English
		// one; the check at the end only counts entries and needs one entry for each key.
		HashMap<TextKey, String> spanishSet = new HashMap<TextKey, String>();
		
		spanishSet.put (TextKey.EmptyUser, "<usuario>");
		spanishSet.put (TextKey.BetaVersion, "Version Beta");
		spanishSet.put (TextKey.NeedAccount, "No tienes cuenta?");
		spanishSet.put (TextKey.RegisterNow, "Registrate");
		spanishSet.put (TextKey.ChooseAServer, "Elige un Servidor");
		spanishSet.put (TextKey.LoggedAs, "loggeado como ");
		
		spanishSet.put (TextKey.OfficialReddit, "Reddit");
		spanishSet.put (TextKey.YoutubeSeries, "Serie");
		spanishSet.put (TextKey.OfficialWiki, "Wiki Oficial");
		
		spanishSet.put (TextKey.CharacterSelection, " Seleccion de Personaje");
		spanishSet.put (TextKey.Level, "Nivel ");
		spanishSet.put (TextKey.SelectChampion, "Elige un Personaje");
		spanishSet.put (TextKey.CreateNewCharacter, "Crear Nuevo Personaje");
		
		spanishSet.put (TextKey.Loading, "Cargando");
		
		spanishSet.put (TextKey.Ranklist, "CLASIFICACION");
		
		spanishSet.put (TextKey.UpdatedDaily, "Act. diaria");
		spanishSet.put (TextKey.Gold, "ORO");
		spanishSet.put (TextKey.Kills, "MUERTOS");
		spanishSet.put (TextKey.Gladiator, "GLADIADOR");
		spanishSet.put (TextKey.GPoints, "Puntos G.");
		// Some entries keep English text. They still count toward the size check, which needs an
		// entry for every key, not a translated one.
		spanishSet.put (TextKey.Win, "WIN");
		spanishSet.put (TextKey.Lose, "LOSE");
		spanishSet.put (TextKey.Rating, "RATING");

		spanishSet.put (TextKey.Stats, "ESTADISTICA");
		spanishSet.put (TextKey.Vitality, "Vitalidad");
		spanishSet.put (TextKey.Power, "Fuerza");
		spanishSet.put (TextKey.Speed, "Velocidad");
		spanishSet.put (TextKey.Health, "Vida");
		spanishSet.put (TextKey.BaseDmg, "frz Base");
		spanishSet.put (TextKey.AtkSpeed, "Veloc Atq");
		spanishSet.put (TextKey.Armor, "Armadura");
		spanishSet.put (TextKey.HealthRegen, "Regen Vida");
		spanishSet.put (TextKey.XP, "EXP");
		spanishSet.put (TextKey.DmgReduc, "Reduc frz");
		spanishSet.put (TextKey.CDReduc, "Reduc CD");
		spanishSet.put (TextKey.XPtoNext, "XP p/ nvl");

		spanishSet.put (TextKey.Inventory, "INVENTARIO");
		spanishSet.put (TextKey.Equipment, "EQUIPAMIENTO");
		spanishSet.put (TextKey.SetInfo, "INFORMACION");
		spanishSet.put (TextKey.ArenaBattles, "Batallas");
		spanishSet.put (TextKey.PlayerVsPlayer, "Jugador vs Jugador");

		spanishSet.put (TextKey.PleaseReload, "Por favor, reiniciar el juego");		
		
		spanishSet.put (TextKey.Music, "Musica");
		spanishSet.put (TextKey.Sounds, "Sonidos");
		spanishSet.put (TextKey.ChatSounds, "Sonidos de Chat");
		
		spanishSet.put (TextKey.LogOut, "Cerrar sesion");
		spanishSet.put (TextKey.Exit, "Salir");
		spanishSet.put (TextKey.Outline, "Outline");
		spanishSet.put (TextKey.Interpolate, "Interpolacion");
		
		spanishSet.put (TextKey.FullScreen, "Pant completa");
		

		// Skill text is free-form per language; the spacing after the colon differs between tables
		// and is returned exactly as stored.
		spanishSet.put (TextKey.ArcherSkill0, "Disparo: Le dispara a un enemigo desde lejos") ;
		spanishSet.put (TextKey.ArcherSkill1, "Flecha congelante:   Dispara una flecha voladora que inflige daño y la posibilidad de ralentizar a los enemigos") ;
		spanishSet.put (TextKey.ArcherSkill2, "Locura:   Aumenta la velocidad de movimiento. Tu siguiente Flecha de congelación se vuelve instantánea") ;
		spanishSet.put (TextKey.ArcherSkill3, "Lluvia de escarcha:   Llueve una horda de flechas que infligen daño y congelan a los enemigos cercanos") ;

		spanishSet.put (TextKey.KnightSkill0, "Ataque con espada:    Corta tu espada e inflige daño a todos los enemigos") ;
		spanishSet.put (TextKey.KnightSkill1, "Escudo poderoso:  Lanza un escudo protector que absorbe el daño") ;
		spanishSet.put (TextKey.KnightSkill2, "Lanzamiento de escudo:    Lanza tu escudo infligiendo daño con una posibilidad de aturdir a un enemigo") ;
		spanishSet.put (TextKey.KnightSkill3, "Redención del caballero: Transformación temporal en un Dragon disparando fuego") ;

		spanishSet.put (TextKey.PaladinSkill0, "Haz de maza:   Emite energía sagrada desde tu maza, lo que inflige daño a todos los enemigos") ;
		spanishSet.put (TextKey.PaladinSkill1, "Curación ligera:   Sana a todos los objetivos amistosos cercanos") ;
		spanishSet.put (TextKey.PaladinSkill2, "Martillo Sagrado:   Daña a los enemigos cercanos periódicamente con la posibilidad de aturdir y ralentizar") ;
		spanishSet.put (TextKey.PaladinSkill3, "Protección abrazadora:   Coloca el estandarte de Drezia, la bandera cura a los aliados y ralentiza a los enemigos") ;

		spanishSet.put (TextKey.WarriorSkill0, "Ataque con hacha:   Corta tu hacha infligiendo daño a todos los enemigos cercanos y ralentizándolos") ;
		spanishSet.put (TextKey.WarriorSkill1, "Berserker:   Ingresa al estado Berserker aumentando el movimiento, daño y robo de vida. También aturde a los enemigos cercanos en el casteo") ;
		spanishSet.put (TextKey.WarriorSkill2, "Reflejo tribal:   Refleja el daño recibido por un corto tiempo") ;
		spanishSet.put (TextKey.WarriorSkill3, "Torbellino:   Comienza un torbellino frenetico, destruye a los enemigos cercanos") ;

		spanishSet.put (TextKey.LancerSkill0, "Lanzamiento de lanza:   Arroja tu lanza a un enemigo") ;
		spanishSet.put (TextKey.LancerSkill1, "Sonic Spear:   Lanza una lanza explosiva que inflige daño con posibilidad de aturdir") ;
		spanishSet.put (TextKey.LancerSkill2, "Salvaje:   Lanza el estado Salvaje para ti y los aliados cercanos que obtienen un escudo y aumentan la velocidad de movimiento") ;
		spanishSet.put (TextKey.LancerSkill3, "Furia del lancero:   Lanza un orbe explosivo, destruyendo enemigos cercanos") ;

		spanishSet.put (TextKey.NecroSkill0, "Ataque de daga:   Apuñala a un enemigo con tu daga envenenada") ;
		spanishSet.put (TextKey.NecroSkill1, "Invocación del anciano:   Llama a un espíritu anciano para que te ayude") ;
		spanishSet.put (TextKey.NecroSkill2, "Espíritus antiguos:   Invoca a 2 espíritus antiguos para que te ayuden") ;
		spanishSet.put (TextKey.NecroSkill3, "Golem ancestral:   Conviértete en un antiguo golem que inflige daño de AOE") ;
		
		spanishSet.put (TextKey.DailyReward, "Recompensa Diaria");
		spanishSet.put (TextKey.VisitDaily, "vuelve todos los dias!");
		spanishSet.put (TextKey.Day, "DIA");
		spanishSet.put (TextKey.Lvl, "NVL");
		spanishSet.put (TextKey.Price, "PRECIO");
		spanishSet.put (TextKey.ItemPts, "PTS DE ITEM: ");
		spanishSet.put (TextKey.ReqLevel, "Nivel req. " );
		spanishSet.put (TextKey.ReqClass, "Clase req. ");
		spanishSet.put (TextKey.ReqProfession, "Profesión req. ");
		// Each language chooses its own word for each key; nothing here requires different keys to
		// get different text, and two keys can share the same string.
		spanishSet.put (TextKey.Damage, "Fuerza");
		
		spanishSet.put (TextKey.Khael1, "Yo soy Khael, Guardian de los Templarios. Tienes mi tributo?") ;
		spanishSet.put (TextKey.Khael2, "He dicho que nececito mazos y libros legendarios...") ;
		spanishSet.put (TextKey.Khael3, "Primero nececito un mazo y un libro principiante..") ;
		spanishSet.put (TextKey.Khael4, "Luego nececito el un mazo y el un libro de mas nivel..") ;
		spanishSet.put (TextKey.Khael5, "Presentamelos en ese orden, sino, no me interesa...") ;
		spanishSet.put (TextKey.Khael6, "No eres gold? Como te atreves a hablarme, basura") ;
		
		// Entries may appear in a different order from the English block; only the set of keys
		// matters for the size check.
		spanishSet.put (TextKey.WELCOME, "Bienvenido, escribe /help para mas comandos.") ;
		spanishSet.put (TextKey.WELCOME2, "Cualquier problema contacte: support@game.example") ;
		spanishSet.put (TextKey.PopupLevel20, "Felicitaciones! Has alcanzado el nivel 20. Toma el bote al Este!") ;
		spanishSet.put (TextKey.HoldAttackButton, "Mantenga Boton de Atacar") ;
		spanishSet.put (TextKey.StartArena, "Por la Victoria") ;
		spanishSet.put (TextKey.ArenaStartingSoon, "Arena comenzando en: ") ;

		spanishSet.put (TextKey.DIALOG_GAMBLE_LOW, "Oye tu! Quieres el mejor item del mundo? Solo por 20 oro, arriesgas?") ;
		spanishSet.put (TextKey.DIALOG_GAMBLE_HIGH, "Oye tu! Quieres el mejor item del mundo? Solo por 1000 oro, arriegas?") ;
		
		spanishSet.put (TextKey.DIALOG_RESET_STATS, "Hola! Queres probar mi nueva pocion magica? Solo por 1000 oro, huehehehe.") ;
		
		spanishSet.put (TextKey.DIALOG_PRESTIGE, "Fue un largo camino para obtener tu poder, es tiempo de gloria. Deseas unirte?") ;
				
		spanishSet.put (TextKey.DIALOG_TAB_BANK_1, "Quieres desbloquear una pestania de banco por 15 Little Coins?") ;
		spanishSet.put (TextKey.DIALOG_TAB_BANK_2, "Quieres desbloquear una pestania de banco por 35 Little Coins?") ;
		spanishSet.put (TextKey.DIALOG_TAB_BANK_3, "Quieres desbloquear una pestania de banco por 70 Little Coins?") ;
	
		spanishSet.put (TextKey.DIALOG_MINNING, "Explora el mundo recolectando minerales para mejorar los items Casco y Armadura. ¿Elegir la profesión minera? (NO SE PUEDE DESHACER)") ;

		spanishSet.put (TextKey.DIALOG_ELEMENTAL, "Encuentra misteriosas pociones que mejoran los artículos de Botas y Guantes. ¿Elegir la profesión de elemental? (NO SE PUEDE DESHACER)") ;

		spanishSet.put (TextKey.DIALOG_JEWELRY, "El mundo está lleno de hermosas gemas para las Armas y Segunda Mano. ¿Elegir la profesión de joyeria? (NO SE PUEDE DESHACER)") ;
		
		spanishSet.put (TextKey.DIALOG_IVAR, "Hola, ¿estas aqui por el refuerzo? Necesitamos ayuda hacia el sur, sigue el camino hacia Ciudad Aiorum") ;
		spanishSet.put (TextKey.DIALOG_KNUD, "Saludos mi amigo, tu aventura comienza hoy. Fortmargul esta cerca, sigue el camino para llegar") ;
	
		spanishSet.put (TextKey.DIALOG_AJAX, "Soy el rey Ajax de Drezia, jefe del imperio draxiano") ;
		spanishSet.put (TextKey.DIALOG_MANGO, "Soy el Rey Mango, ¡honra a tu tribu Naru! Khral Hu!") ;
		spanishSet.put (TextKey.DIALOG_PROTECTOR, "Estoy aqui para mantener la paz en la zona") ;
		
		spanishSet.put (TextKey.UNLOCK_TAB, "Compra en Npc Tania para desbloquear") ;
// Important: item to enchant could fail. If fails, item will not increase. Do you want to take risk?"
		spanishSet.put (TextKey.SuccessRateInfo, "Importante: el objeto a encantar podría fallar. Si falla, el artículo no aumentará. ¿Quieres arriesgarte? \n  Tasa de éxito: ") ;
		
		// Stores the Spanish table; lang is reassigned next, so this put must stay before that
		// line.
		this.tables.put (lang, spanishSet);
		
		//Russian ------------------------------
		lang = Language.Russian;
		// Russian table, built the same way. Several of its entries copy the English text, and
		// they still satisfy the check because every key is present.
		HashMap<TextKey, String> russianSet = new HashMap<TextKey, String>();
		
		russianSet.put (TextKey.EmptyUser, "<user>");
		russianSet.put (TextKey.BetaVersion, "Beta Version");
		russianSet.put (TextKey.NeedAccount, "Need Account? ");
		russianSet.put (TextKey.RegisterNow, "Register Now");
		russianSet.put (TextKey.ChooseAServer, "Choose a Server");
		russianSet.put (TextKey.LoggedAs, "logged in as ");
		
		russianSet.put (TextKey.OfficialReddit, "Reddit");
		russianSet.put (TextKey.YoutubeSeries, "Series");
		russianSet.put (TextKey.OfficialWiki, "Official Wiki");
		
		russianSet.put (TextKey.CharacterSelection, " Character Selection");
		russianSet.put (TextKey.Level, "Level ");
		russianSet.put (TextKey.SelectChampion, "Select Your Class");
		russianSet.put (TextKey.CreateNewCharacter, "Create New Character");
		
		// Cyrillic text is stored as ordinary Java strings; the source must be read as the
		// encoding it was saved in for these literals to come out right.
		russianSet.put (TextKey.Loading, "Загрузка");
		
		russianSet.put (TextKey.Ranklist, "Таблица рекордов");
		
		russianSet.put (TextKey.UpdatedDaily, "Обно. день");
		russianSet.put (TextKey.Gold, "ЗОЛОТО");
		russianSet.put (TextKey.Kills, "KILLS");
		russianSet.put (TextKey.Gladiator, "ГЛАДИАТОР");
		russianSet.put (TextKey.GPoints, "Г. ОЧКИ");
		
		russianSet.put (TextKey.Win, "Win");
		russianSet.put (TextKey.Lose, "Lose");
		russianSet.put (TextKey.Rating, "Rating");

		russianSet.put (TextKey.Stats, "СТАТИ.");
		russianSet.put (TextKey.Vitality, "ВЫНОСЛ.");
		russianSet.put (TextKey.Power, "СИЛА");
		russianSet.put (TextKey.Speed, "СКОРОСТЬ");
		russianSet.put (TextKey.Health, "ЗДОРОВЬЕ");
		russianSet.put (TextKey.BaseDmg, "Урон");
		russianSet.put (TextKey.AtkSpeed, "ск. атк");
		russianSet.put (TextKey.Armor, "Броня");
		russianSet.put (TextKey.HealthRegen, "HP ХП");
		russianSet.put (TextKey.XP, "ОПЫТ");
		russianSet.put (TextKey.DmgReduc, "парир");
		russianSet.put (TextKey.CDReduc, "КД");
		russianSet.put (TextKey.XPtoNext, "ОП след.");
		
		russianSet.put (TextKey.Inventory, "ИНВЕНТАРЬ");
		russianSet.put (TextKey.Equipment, "СНАРЯЖЕНИЕ");
		russianSet.put (TextKey.SetInfo, "ИНФО О СЕТАХ");
		russianSet.put (TextKey.ArenaBattles, "Сражение на арене");
		russianSet.put (TextKey.PlayerVsPlayer, "Игрок против игрока");

		russianSet.put (TextKey.PleaseReload, "Пожалуйста перезапустите игру");		
		
		russianSet.put (TextKey.Music, "Музыка");
		russianSet.put (TextKey.Sounds, "Звуки");
		russianSet.put (TextKey.ChatSounds, "Звуки чата");
		russianSet.put (TextKey.LogOut, "глав. меню");
		russianSet.put (TextKey.Exit, "Выход");
		
		russianSet.put (TextKey.Outline, "Обводка");
		russianSet.put (TextKey.Interpolate, "Интерполяция");
		russianSet.put (TextKey.FullScreen, "Полный Экран");
	
		russianSet.put (TextKey.ArcherSkill0, "Выстрел:    Стреляет во врага на коротку дистанцию") ;
		russianSet.put (TextKey.ArcherSkill1, "Морозная стрела:  Стреляет морозной стрелой, наносящей большой урон и имеющей шанс замедлить цель") ;
		russianSet.put (TextKey.ArcherSkill2, "Безумство:   Увеличивает скорость передвижения. Ваша следующая Морозная стрела будет мгновенна") ;
		russianSet.put (TextKey.ArcherSkill3, "Град из стрел:  Дождь из огромного количества стрел наносящих средний урон и замедляющий цели вокруг") ;

		russianSet.put (TextKey.KnightSkill0, "Атака мечом:   Атакует мечом наносящим урон всем врагам вокруг") ;
		russianSet.put (TextKey.KnightSkill1, "Мощный щит:   Создает на себе дополнительную броню") ;
		russianSet.put (TextKey.KnightSkill2, "Бросок щита:   Бросает щит в цель нанося урон, есть шанс оглушить цель") ;
		russianSet.put (TextKey.KnightSkill3, "Рыцарское искупление:   Превращает вас в дракона, стреляющего огнем") ;

		russianSet.put (TextKey.PaladinSkill0, "Молот правосудия:   Святой луч энергии из вашего молота наносит урон всем врагам вокруг вас") ;
		russianSet.put (TextKey.PaladinSkill1, "Волшебное лечение:   Восстанавливает здоровье всем союзникам вокруг") ;
		russianSet.put (TextKey.PaladinSkill2, "Святой молот: Периодически наносит урон ближайшим противникам с вероятностью оглушения и замедления") ;
		russianSet.put (TextKey.PaladinSkill3, "Столп света:   Паладин освящает местность, все союзники восстанавливают здоровье, враги замедляются") ;

		russianSet.put (TextKey.WarriorSkill0, "Атака топором:   Рубит противников вокруг, замедляя их") ;
		russianSet.put (TextKey.WarriorSkill1, "Берсерк:   На время увеличивает ваш урон и дает вампиризм. Так же оглушает противников вокруг вас во время нажатия") ;
		russianSet.put (TextKey.WarriorSkill2, "Отражение:   Отражает весь получаемый урон на 40%") ;
		russianSet.put (TextKey.WarriorSkill3, "Смертоносный ураган:  Впадая в бешенство, воин, размахивая своим топором, уничтожает все вокруг себя") ;

		russianSet.put (TextKey.LancerSkill0, "Бросок копья:   Вы метаете копье в противника") ;
		russianSet.put (TextKey.LancerSkill1, "Звуковое копье:   Вы бросаете копье со скоростью звука, ваша цель получает огромный урон и есть шанс его оглушить") ;
		russianSet.put (TextKey.LancerSkill2, "Свирепость: Копейщик кастует щит на себя и на союзников вокруг, увеличивая скорость передвижения") ;
		russianSet.put (TextKey.LancerSkill3, "Ярость лансера:   С яростью метаете свое копье, осколки которого наносят урон и оглушает врагов вокруг") ;

		russianSet.put (TextKey.NecroSkill0, "Удар кинжалом:   Колите врага своим кинжалом, отравляя его") ;
		russianSet.put (TextKey.NecroSkill1, "Восставший:   Вы призываете скелета, который лечит вас и ваших союзников") ;
		russianSet.put (TextKey.NecroSkill2, "Древние духи:   Вы призываете два древних создания, которые будут служить вам на протяжении короткого времени") ;
		russianSet.put (TextKey.NecroSkill3, "Воскрешенный голем:   Превращает вас в гиганского голема с АОЕ уроном") ;

		russianSet.put (TextKey.DailyReward, "ЕЖЕДНЕВНАЯ НАГРАДА");
		russianSet.put (TextKey.VisitDaily, "ПОСЕЩАЙТЕ КАЖДЫЙ ДЕНЬ ЧТО БЫ ПОЛУЧИТЬ ВОЗНАГРАЖДЕНИЕ");
		russianSet.put (TextKey.Day, "ДЕНЬ");
		russianSet.put (TextKey.Lvl, "УРОВЕНЬ");
		russianSet.put (TextKey.Price, "ЦЕНА");
		russianSet.put (TextKey.ItemPts, "Птс: ");
		russianSet.put (TextKey.ReqLevel, "Треб. Уровень " );
		russianSet.put (TextKey.ReqClass, "Треб. Класс ");
		russianSet.put (TextKey.ReqProfession, "Треб. профессия ");
		russianSet.put (TextKey.Damage, "Урон");

		
		russianSet.put (TextKey.Khael1, "Я Кайл, Защитник Темных тамплиеров. Ты уже собрал мою дань?") ;
		russianSet.put (TextKey.Khael2, "Я же сказал, мне нужны легендарные молоты и книги заклинаний...") ;
		russianSet.put (TextKey.Khael3, "Первым делом мне нужны маленький молот и маленая книга заклинаний..") ;
		russianSet.put (TextKey.Khael4, "Затем мне нужен молот и книга заклинаний посильнее, легендарного качества конечно же...") ;
		russianSet.put (TextKey.Khael5, "Ты обязан предоставить их в таком порядке, иначе я ничего не приму...") ;
		russianSet.put (TextKey.Khael6, "Ты не в золотом обличии? Как ты смеешь ко мне обращаться, ничтожество") ;
		russianSet.put (TextKey.DIALOG_GAMBLE_LOW, "Привет друг! Хочешь ли ты получить самый лучший предмет? Всего за: 20 Золота.  Желаешь ли ты рискнуть?") ;
		russianSet.put (TextKey.DIALOG_GAMBLE_HIGH, "Привет друг! Хочешь ли ты получить самый лучший предмет? Всего за: 1000 Золота.  Желаешь ли ты рискнуть?") ;
		russianSet.put (TextKey.DIALOG_RESET_STATS, "Эй, ты!Хочешь попробывать ЗЕЛЬЕ СБРАСЫВАНИЯ СТАТИСТИКИ? Только тебе за : 1000 Золота.") ;
		
		russianSet.put (TextKey.DIALOG_PRESTIGE, "Это был длинный путь, что бы достичь такой мощи, Настало время для славы. Хочешь присоединиться к чертогу престижа?") ;
		
		russianSet.put (TextKey.DIALOG_TAB_BANK_1, "Хочешь ли ты разблокировать слоты в банке за 15 Little Coins?") ;
		russianSet.put (TextKey.DIALOG_TAB_BANK_2, "Хочешь ли ты разблокировать слоты в банке за 35 Little Coins?") ;
		russianSet.put (TextKey.DIALOG_TAB_BANK_3, "Хочешь ли ты разблокировать слоты в банке за 70 Little Coins?") ;
		
	     // The uneven indentation on these lines has no effect; they are ordinary puts into
	     // russianSet.
	     russianSet.put (TextKey.DIALOG_MINNING, "Исследуй мир собирая минералы, что бы улучшить шлем и нагрудник. Выбрать профессию шахтера? (Невозможно поменять)") ;
		 russianSet.put (TextKey.DIALOG_ELEMENTAL, "Находи эссенции зелий для улучшения ботинок и перчаток. Выбрать элементализм? (Невозможно поменять)") ;
		 russianSet.put (TextKey.DIALOG_JEWELRY, "Мир полон прекрасных кристаллов с помощью которых можно улучшить дополнительное и основное оружие. Выбрать ювелира? (Невозможно поменять)") ;

		 russianSet.put (TextKey.DIALOG_IVAR, "Привет, ты здесь для подкрепления? Нам нужна помощь на юге, следуйте по пути в город Aiorum") ;
		 russianSet.put (TextKey.DIALOG_KNUD, "Приветствую тебя, друг мой, твое приключение начинается сегодня. Город Fortargul рядом, следуйте по пути, чтобы добраться туда") ;

		 russianSet.put (TextKey.DIALOG_AJAX, "Я король Дрезии - Аякс, Глава империи Драксов") ;
		russianSet.put (TextKey.DIALOG_MANGO, "Я король Манго, Почитай свое племя - Нару! Храл ху!") ;
		russianSet.put (TextKey.DIALOG_PROTECTOR, "Я здесь для сохранения спокойствия в этой зоне") ;
		

		russianSet.put (TextKey.WELCOME, "Добро пожаловать в Альфу, Напишите /help для команд") ;
		russianSet.put (TextKey.WELCOME2, "Любая поддержка: support@game.example") ;
		russianSet.put (TextKey.PopupLevel20, "Поздравляем! Вы достигли 20 уровня. Воспользуйтесь кораблем на востоке!") ;
		russianSet.put (TextKey.HoldAttackButton, "Удерживайте кнопку атаки") ;
		russianSet.put (TextKey.StartArena, "Вперед, за победой!") ;
		russianSet.put (TextKey.ArenaStartingSoon, "Arena Starting Soon: ") ;
		
		russianSet.put (TextKey.UNLOCK_TAB, "Купите слот у НПС Таниа") ;
		russianSet.put (TextKey.SuccessRateInfo, "Важно: Зачарование предмета может провалиться. Если зачарование провалится, чары не нанесутся. Хотите ли вы рискнуть? \n Шанс на успех: ") ;
		

		// Stores the Russian table under Language.Russian.
		this.tables.put (lang, russianSet);
		
		//Portuguese ------------------------------
		lang = Language.Portuguese;
		// Portuguese table, the last block; after its put, tables holds one map per language built
		// in this constructor.
		HashMap<TextKey, String> portugueseSet = new HashMap<TextKey, String>();
		
		portugueseSet.put (TextKey.EmptyUser, "<usuario>");
		portugueseSet.put (TextKey.BetaVersion, "Versao Alpha");
		portugueseSet.put (TextKey.NeedAccount, "Precisa conta?");
		portugueseSet.put (TextKey.RegisterNow, "Registrar-se");
		portugueseSet.put (TextKey.ChooseAServer, "Escolha um Servidor");
		portugueseSet.put (TextKey.LoggedAs, "logado como ");
		
		portugueseSet.put (TextKey.OfficialReddit, "Reddit");
		portugueseSet.put (TextKey.YoutubeSeries, "Series");
		portugueseSet.put (TextKey.OfficialWiki, "Wiki Oficial");
		
		portugueseSet.put (TextKey.CharacterSelection, "Selecao de Personagens");
		portugueseSet.put (TextKey.Level, "Nivel ");
		portugueseSet.put (TextKey.SelectChampion, "Selecione sua classe");
		portugueseSet.put (TextKey.CreateNewCharacter, "Criar Novo Personagem");
		
		portugueseSet.put (TextKey.Loading, "Carregando");
		portugueseSet.put (TextKey.Ranklist, "Classificacao");
		portugueseSet.put (TextKey.UpdatedDaily, "Diariamente");
		portugueseSet.put (TextKey.Gold, "OURO");
		portugueseSet.put (TextKey.Kills, "MORTES");
		portugueseSet.put (TextKey.Gladiator, "GLADIADOR");
		portugueseSet.put (TextKey.GPoints, "Pontos G.");

		portugueseSet.put (TextKey.Win, "WIN");
		portugueseSet.put (TextKey.Lose, "LOSE");
		portugueseSet.put (TextKey.Rating, "RATING");

		portugueseSet.put (TextKey.Stats, "STATS");
		portugueseSet.put (TextKey.Vitality, "Vitalid.");
		portugueseSet.put (TextKey.Power, "Poder");
		portugueseSet.put (TextKey.Speed, "Velocid.");
		portugueseSet.put (TextKey.Health, "Saude");
		portugueseSet.put (TextKey.BaseDmg, "Dano");
		portugueseSet.put (TextKey.AtkSpeed, "AtkSpeed");
		portugueseSet.put (TextKey.Armor, "Armadura");
		portugueseSet.put (TextKey.HealthRegen, "Regeneracao");
		portugueseSet.put (TextKey.XP, "XP");
		portugueseSet.put (TextKey.DmgReduc, "DMGReduc");
		portugueseSet.put (TextKey.CDReduc, "CDReduc");
		portugueseSet.put (TextKey.XPtoNext, "XPProx");
		
		portugueseSet.put (TextKey.Inventory, "Inventario");
		portugueseSet.put (TextKey.Equipment, "Equipamento");
		portugueseSet.put (TextKey.SetInfo, "Informacao");
		portugueseSet.put (TextKey.ArenaBattles, "Batalhas");
		portugueseSet.put (TextKey.PlayerVsPlayer, "Player vs Player");

		portugueseSet.put (TextKey.PleaseReload, "Por favor, recarregue o jogo");	
		
		portugueseSet.put (TextKey.Music, "Musica");
		portugueseSet.put (TextKey.Sounds, "Sons");
		portugueseSet.put (TextKey.ChatSounds, "Sons do Chat");
		portugueseSet.put (TextKey.LogOut, "Deslogar");
		portugueseSet.put (TextKey.Exit, "Sair");
		
		portugueseSet.put (TextKey.Outline, "Esboco");
		portugueseSet.put (TextKey.Interpolate, "Interpolar");
		portugueseSet.put (TextKey.FullScreen, "Tela Cheia");
		

		portugueseSet.put (TextKey.ArcherSkill0, "Atirar: \u00a0 \u00a0Atire em um inimigo a longo alcance") ;
		portugueseSet.put (TextKey.ArcherSkill1, "Flecha de congelamento:    Atire em uma seta explosiva causando dano e chance de retardar os inimigos") ;
		portugueseSet.put (TextKey.ArcherSkill2, "Loucura:     Aumenta a velocidade de movimento. Sua próxima seta de congelamento torna-se instantanea") ;
		portugueseSet.put (TextKey.ArcherSkill3, "Chuva de Gelo:   Chova uma horda de flechas causando dano e congelando inimigos próximos") ;

		portugueseSet.put (TextKey.KnightSkill0, "Ataque da Espada:     Reduza a espada causando dano a todos os inimigos") ;
		portugueseSet.put (TextKey.KnightSkill1, "Mighty Shield:   Lança um escudo protetor que absorve os danos") ;
		portugueseSet.put (TextKey.KnightSkill2, "Shield Throw:    Jogue seu escudo causando dano com uma chance de atordar um inimigo") ;
		portugueseSet.put (TextKey.KnightSkill3, "Redenção do Cavaleiro:   Transforme-se temporariamente em um fogo de fogo do Dragão dos Cavaleiros") ;

		portugueseSet.put (TextKey.PaladinSkill0, "Mace Wrath:   Pula energia sagrada do seu mace causando dano a todos os inimigos") ;
		portugueseSet.put (TextKey.PaladinSkill1, "Cura Menor:   Cure todos os alvos amigáveis nas proximidades") ;
		portugueseSet.put (TextKey.PaladinSkill2, "Martelo Sagrado:   Danifique inimigos próximos periodicamente com chance de atordoamento e lentidão") ;
		portugueseSet.put (TextKey.PaladinSkill3, "Proteção abraçada:   Coloque a bandeira de Drezia, a bandeira cura aliados e inimigos lentos") ;

		portugueseSet.put (TextKey.WarriorSkill0, "Ataque de Machado:   Corte seu machado causando dano a todos os inimigos proximos e abrandando-os") ;
		portugueseSet.put (TextKey.WarriorSkill1, "Berserker:    Aumento de rapidez, danos e lifesteal. Também atordoar inimigos proximos") ;
		portugueseSet.put (TextKey.WarriorSkill2, "Reflexão Tribal:    Refletir os danos recebidos por um curto período de tempo") ;
		portugueseSet.put (TextKey.WarriorSkill3, "Redemoinho:   Lança o redemoinho de guerreiro explodindo quaisquer inimigos próximos") ;

		portugueseSet.put (TextKey.LancerSkill0, "Lanca:   Lança a sua lanca contra um inimigo") ;
		portugueseSet.put (TextKey.LancerSkill1, "Lanca Sonica:   Lanca uma lanca causando dano com chance de aturdir") ;
		portugueseSet.put (TextKey.LancerSkill2, "Savage:   Voce e aliados proximos ganham um escudo e aumentando a sua velocidade de movimento") ;
		portugueseSet.put (TextKey.LancerSkill3, "Fúria de Lúcio:   Jogue uma esfera de lancer derradeira, destruindo inimigos próximos") ;

		portugueseSet.put (TextKey.NecroSkill0, "Punhal:   Ataque um inimigo com seu punhal envenenado") ;
		portugueseSet.put (TextKey.NecroSkill1, "Invocacao: Chame um espirito mais antigo para ajuda-lo") ;
		portugueseSet.put (TextKey.NecroSkill2, "Espiritos Ancestrais: Convoca 2 espiritos ancestrais para ajuda-lo") ;
		portugueseSet.put (TextKey.NecroSkill3, "Golem Ancestral:   Transforme-se em um antigo golem causando dano AOE") ;

		
		portugueseSet.put (TextKey.DailyReward, "RECOMPENSA");
		portugueseSet.put (TextKey.VisitDaily, "VISITE TODOS OS DIAS PARA OBTER AS MELHORES RECOMPENSAS!");
		portugueseSet.put (TextKey.Day, "DIA");
		portugueseSet.put (TextKey.Lvl, "NIVEL");
		portugueseSet.put (TextKey.Price, "PRECO");
		portugueseSet.put (TextKey.ItemPts, "ITem PTs: ");
		portugueseSet.put (TextKey.ReqLevel, "Nivel Nec. " );
		portugueseSet.put (TextKey.ReqClass, "Classe Nec. ");
		portugueseSet.put (TextKey.ReqProfession, "Profissão Nec. ");
		portugueseSet.put (TextKey.Damage, "Dano");
		
		portugueseSet.put (TextKey.Khael1, "Eu sou Khael, Guardiao dos Templarios. Voce tem meu tributo?") ;
		portugueseSet.put (TextKey.Khael2, "Eu falei que preciso de macas e livros lendarios...") ;
		portugueseSet.put (TextKey.Khael3, "Primeiro preciso da maca y do libro principiante..") ;
		portugueseSet.put (TextKey.Khael4, "Logo, preciso a uma maca y livro melhor..") ;
		portugueseSet.put (TextKey.Khael5, "Apresenta-as pra mim nesse ordem, senao, nao interessa...") ;
		portugueseSet.put (TextKey.Khael6, "Voce nao e gold? Sai da minha cara") ;
		portugueseSet.put (TextKey.WELCOME, "Bem-vindo, escreva /help para mais comandos.") ;
		portugueseSet.put (TextKey.WELCOME2, "Qualquer problema contate: support@game.example") ;
		portugueseSet.put (TextKey.PopupLevel20, "Parabens! Voce alcancou o nivel 20. Pegue o barco na cidade!") ;
		portugueseSet.put (TextKey.HoldAttackButton, "Segure o Botao de Ataque") ;
		portugueseSet.put (TextKey.StartArena, "Va para a Vitoria") ;
		portugueseSet.put (TextKey.ArenaStartingSoon, "Arena começando em: ") ;
		
		portugueseSet.put (TextKey.DIALOG_GAMBLE_LOW, "Ei voce ae! Voce quer obter o melhor item? Somente por 20 ouro. Vai arriscar?") ;
		portugueseSet.put (TextKey.DIALOG_GAMBLE_HIGH, "Ei voce ae! Voce quer obter o melhor item? Somente por 1000 ouro. Vai arriscar?") ;
		
		portugueseSet.put (TextKey.DIALOG_RESET_STATS, "Ola amigo, quer testar esa pocao magica? Eu vendo por 1000 ouro.") ;
		
		portugueseSet.put (TextKey.DIALOG_PRESTIGE, "For um longe camino pra obter seu poder, e a hora de entra na historia.") ;
				
		portugueseSet.put (TextKey.DIALOG_TAB_BANK_1, "Voce quer desbloquear banco de abas para 15 Little Coins?") ;
		portugueseSet.put (TextKey.DIALOG_TAB_BANK_2, "Voce quer desbloquear banco de abas para 35 Little Coins?") ;
		portugueseSet.put (TextKey.DIALOG_TAB_BANK_3, "Voce quer desbloquear banco de abas para 70 Little Coins?") ;
		
		portugueseSet.put (TextKey.DIALOG_MINNING, "Explore o mundo coletando minerais para melhorar Capacete e Armadura. Escolhe a profissão de mineria? (NÃO PODE SER DESFEITO)") ;
		portugueseSet.put (TextKey.DIALOG_ELEMENTAL, "Encontre poções misteriosas que melhoram as Botas e Luvas. Escolhe a profissão de elemental? (NÃO PODE SER DESFEITO)") ;
		portugueseSet.put (TextKey.DIALOG_JEWELRY, "O mundo está cheio de belas jóias que podem ser definidas em Armas e Fora de Mão. Escolhe a profissão de joalheiro? (NÃO PODE SER DESFEITO)") ;
	
		portugueseSet.put (TextKey.DIALOG_IVAR, "Ola, voce esta aqui para o reforco? Precisamos de ajuda para o sul, seguir o caminho para a cidade de Aiorum") ;
		portugueseSet.put (TextKey.DIALOG_KNUD, "Saudacoes meu amigo, sua aventura comeca hoje. Fortmargul está perto, siga o caminho para chegar la") ;
	
		portugueseSet.put (TextKey.DIALOG_AJAX, "Eu sou o rei Ajax de Drezia, chefe do imperio draxiano") ;
		portugueseSet.put (TextKey.DIALOG_MANGO, "Eu sou o Rei Mango, honre sua tribo Naru! Khral Hu!") ;
		portugueseSet.put (TextKey.DIALOG_PROTECTOR, "Estou aqui para manter a paz na zona") ;
				
		portugueseSet.put (TextKey.UNLOCK_TAB, "Compre na Npc Tania para desbloquear") ;
		
		portugueseSet.put (TextKey.SuccessRateInfo, "Importante: o item para encantar pode falhar. Se falhar, o item não aumentará. Você quer correr risco? \n  Taxa de sucesso: ") ;
				
		// After this put, tables holds four entries: English, Spanish, Russian and Portuguese.
		this.tables.put (lang, portugueseSet);
		
		// Worked case: if Language has exactly the four values stored above, the sizes are 4 and 4
		// and the check passes. A fifth Language value without its own block gives 5 against 4 and
		// throws. Since a map holds each key once, putting two blocks under the same Language also
		// leaves the size short and throws.
		if (Language.values ().length != this.tables.size ())
		{
			//This means someone added a language but didn't add the appropriate table!
			throw new RuntimeException ("Missing language in table");
		}
		
		// Once the size check passes, every Language value has a table, because tables holds only
		// Language keys and its size equals the number of values. So tables.get here never returns
		// null.
		for (Language l : Language.values ())
		{
			// Inner keys are TextKey constants and a map holds each at most once, so an equal size
			// means every constant is present. For example, a new TextKey added only to the
			// English block leaves the Spanish map one short. The loop reaches Spanish and throws
			// with that language's toString in the message.
			if (TextKey.values ().length != this.tables.get (l).size ())
			{
				//Someone added new text but forgot to add it to a different language
				throw new RuntimeException ("Missing message in " + l.toString () + " table");
			}
		}
	}
	
	/**
	 * Lazily creates the shared instance on the first call, which is when all four tables are
	 * built and checked. Every later call returns that same object without rebuilding anything.
	 */
	public static final Translations getInstance ()
	{
		if (Translations.instance == null)
		{
			// If the constructor throws, this assignment never happens, so the exception reaches
			// the caller and instance stays null.
			Translations.instance = new Translations ();
		}
		
		return Translations.instance;
	}
	
	/**
	 * Static and independent of the instance: it neither builds the tables nor changes the
	 * selected language. A caller must pass the result to setLanguage. Matching ignores case, so
	 * "ES" and "es" both give Spanish. Only the bare two-letter codes match, so "pt_BR" or "es-AR"
	 * fall through to English. A null code throws NullPointerException at the first
	 * equalsIgnoreCase call.
	 */
	public static final Language parseLanguage (String code)
	{
		// The four codes are distinct, so the order of these branches does not change any result.
		if (code.equalsIgnoreCase("es"))
		{
			return Language.Spanish;
		}
		else if (code.equalsIgnoreCase("ru"))
		{
			return Language.Russian;
		}
		else if (code.equalsIgnoreCase("en"))
		{
			// "en" and every unrecognised code both end up as English; this branch and the final
			// else return the same value.
			return Language.English;
		}
		else if (code.equalsIgnoreCase("pt"))
		{
			return Language.Portuguese;
		}
		else
		{
			//Default to English
			return Language.English;
		}
	}
	
	/**
	 * Reads the selected language's table on every call, so a setLanguage call takes effect on the
	 * very next lookup. The returned text is the stored string itself, with any leading or
	 * trailing spaces and line breaks kept.
	 */
	public final String getText (TextKey key)
	{
		// Because the constructor rejects any table without an entry for every TextKey, this
		// branch is reached for a null key, since the HashMap holds no null key. It is also
		// reached if a stored table is missing a key.
		if (!this.tables.get (this.language).containsKey(key))
		{
			
			// Logs at WARNING with the key's toString appended, then returns an empty string so
			// the caller can keep drawing without a null check.
			GameLog.getInstance ().write(LogLevel.WARNING, "Transaltion missing:" + key);
			
			//Missing key, return an empty string
			return "";
		}
		else
		{
			// Second lookup on the same table; containsKey was true, so this returns the stored
			// text, never null, because no put above stores a null value.
			return this.tables.get (this.language).get(key);
		}
	}
	
	/**
	 * Stores the given language as is, with no check. It replaces the selection for every user of
	 * the shared instance, and the next getText call reads from the new language's table.
	 */
	public final void setLanguage (Language l)
	{
		this.language = l;
	}
}
