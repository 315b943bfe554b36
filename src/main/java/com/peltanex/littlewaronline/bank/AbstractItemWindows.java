/*
 * Builds and coordinates six scene2d item panels and turns inventory item parameter maps into
 * buttons with styled faces and tooltip tables. createActors must run first: it makes the panels,
 * the tracked-listener list and the drag-and-drop controller, and it returns their actors in a
 * fixed 23-slot array. setItems then rebuilds every button through addItemButton, which picks a
 * tooltip builder and a face style by item type id and passes each finished table to the subclass
 * through fillTable. The setter callbacks show stageBar together with one other panel. updateAll
 * closes them all and sends cancel or finish messages through soundPlayer.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.chat.ActionPanelView;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BuyPopup;
import com.peltanex.littlewaronline.championselect.DeletePopup;
import com.peltanex.littlewaronline.championselect.SellPopup;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.model.item.ItemHelper;
import com.peltanex.littlewaronline.util.StepTracker;
import com.peltanex.littlewaronline.util.translation.ItemActionSender;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Manages the inventory panels and their item tooltips.
 */
public abstract class AbstractItemWindows
  implements ActionPanelView
{
  /**
   * Created in createActors from the input handler. The close paths send sendRunFinish,
   * cancelMixer and cancelEnchant through it, so it must exist before any panel is closed.
   */
  ItemActionSender soundPlayer;
  /**
   * All six panels are null until createActors runs, and every show, hide and set method in this
   * class dereferences them.
   */
  protected ShopWindow listBar;
  protected BankWindow sideBar;
  protected TradeWindow bottomBar;
  protected CraftingWindow leftPanel;
  protected EnchantWindow rightPanel;
  protected InventoryPanel stageBar;
  /**
   * Set by setFilter just before refreshContent, so the new value is already in place when
   * onRefresh runs; tierMode, rankValue and modeValue follow the same pattern in their setters.
   */
  int filterMode;
  int tierMode;
  /**
   * A StepTracker built from the input handler in createActors. scrollLeft compares its index,
   * scrollRight marks it dirty and refreshSideBar resets it.
   */
  StepTracker tooltip;
  int rankValue;
  int modeValue;
  /**
   * Set in createActors. Tooltip padding is derived from areaWidth, and every popup is laid out
   * with both values.
   */
  protected float areaWidth;
  protected float areaHeight;
  private ButtonStyle cancelStyle;
  /**
   * Created in createActors and passed, together with tierClickListener, to sideBar.build.
   */
  private ClickListener pressListener;
  private ClickListener releaseListener;
  /**
   * The six click listeners from the constructor each go to one panel in createActors; this one
   * also goes to stageBar and is returned by getClickListener.
   */
  private ClickListener itemClickListener;
  private ClickListener profClickListener;
  private ClickListener tierClickListener;
  private ClickListener petClickListener;
  private ClickListener consumableClickListener;
  private ClickListener augmentClickListener;
  /**
   * Source of every drawable. A name missing from the skin throws when a style or tooltip table is
   * built.
   */
  Skin skin;
  /**
   * Holds the listeners added by trackButton. setItems detaches each one from its actor and
   * empties the list. The list is only created in createActors, which must run before any button
   * is tracked.
   */
  private ArrayList trackedButtons;
  /**
   * Created at the end of createActors. Every tooltip table built for a button is registered with
   * it as a drop zone.
   */
  private DragDropController animator;
  
  /**
   * Only the click listeners are made here. The panels, trackedButtons and the drag-and-drop
   * controller come later from createActors.
   */
  public AbstractItemWindows(Skin inSkin)
  {
    skin = inSkin;
    // Each listener is given this instance so its events can call back into these windows.
    itemClickListener = new InventoryClickHandler( this );
    profClickListener = new BackButtonListener( this );
    tierClickListener = new PrimaryButtonListener( this );
    augmentClickListener = new SecondaryButtonListener( this );
    petClickListener = new PrimaryClickListener( this );
    consumableClickListener = new SecondaryClickListener( this );
  }
  
  /**
   * The drawable name comes from the item type id plus "magic.tier". A missing or non-numeric tier
   * makes parseInt throw, and a name absent from the skin makes Skin.getDrawable throw.
   */
  private ButtonStyle createMagicStyle( int id, HashMap params )
  {
    int tier = Integer.parseInt( (String)params.get( "magic.tier" ) );
    String name = ItemHelper.getItemName( id, tier );
    
    ButtonStyle style = new ButtonStyle();
    style.up = skin.getDrawable( name );
    return style;
  }
  
  /**
   * Keyed on "pet.code" alone, so all pets with one code share one face drawable.
   */
  private ButtonStyle createPetStyle( HashMap params )
  {
    // A missing "pet.code" gives null here, and Integer.parseInt(null) throws
    // NumberFormatException.
    int id = Integer.parseInt( (String)params.get( "pet.code" ) );
    String animalKey = ItemHelper.getPetType( id );
    
    ButtonStyle style = new ButtonStyle();
    style.up = skin.getDrawable( animalKey );
    return style;
  }
  
  /**
   * Registers the tooltip table as a drop zone, then attaches the tooltip to the button and
   * anchors it there.
   */
  private TooltipTargetListener animateButton( Actor target, Button button )
  {
    // animator is null until createActors has finished, so no tooltip can be built before then.
    animator.addDropZone( target );
    
    // The listener is built around the tooltip table it will show.
    TooltipTargetListener listener = new TooltipTargetListener( target );
    listener.getManager().initialTime = 0f;
    listener.getManager().resetTime = 0f;
    listener.getManager().initialTime = 0f;
    listener.pinned = true;
    listener.getManager().animations = false;
    // Attached to the button itself, in addition to the tap listener added by trackButton.
    button.addListener( listener );
    listener.setAnchor( button );
    return listener;
  }
  
  /**
   * Entries must be ActorClickListener instances, because setItems casts every entry to that type
   * to remove it again.
   */
  private void trackButton( Button button )
  {
    // Each button gets its own listener bound to it, and the list keeps a reference so setItems
    // can later undo the addListener call below.
    ItemTapListener listener = new ItemTapListener( this, button );
    trackedButtons.add( listener );
    button.addListener( listener );
  }

  /**
   * Tooltip for type 21 items. "prof.level", "prof.reqLvl" and "prof.code" must all hold integers
   * or parseInt throws.
   */
  private void fillProfessionTable( Button button, int characterStat )
  {
    // addItemButton sets the item as the user object before calling this; a button without one
    // would fail on item.getParameters().
    InventoryItem item = ( InventoryItem ) button.getUserObject();
    HashMap params = item.getParameters();
    
    Table table = new Table();
    // Uses the same background drawable and the same width-based padding as the other two tooltip
    // builders.
    table.setBackground( skin.getDrawable( "inventoryOff" ) );
    // Padding scales with the area width: at 1280 wide the sides and bottom get 20 and the top
    // gets 10.
    table.padLeft( areaWidth / 64f );
    table.padRight( areaWidth / 64f );
    table.padBottom( areaWidth / 64f );
    table.padTop( areaWidth / 128f );
    
    BitmapFont font = GameFonts.getInstance().mediumFont;
    LabelStyle style = new LabelStyle( font, Color.WHITE );
    
    // The profession level only picks the rarity colour of the name.
    String levelCode = (String)params.get( "prof.level" );
    int level = Integer.parseInt( levelCode );
    Color color = ItemHelper.getRarityColor( level );
    
    // One label per row, from top to bottom: the coloured name, the price, the required level, the
    // required-profession caption and the profession name.
    Label profName = new Label( item.getDescription(), style );
    profName.setColor( color );
    Cell cell1;
    cell1 = table.add( profName );
    cell1.pad( 4 );
    table.row();

    // The price is the raw parameter string, concatenated without parsing, so an absent key would
    // appear as the text null.
    Label profPrice = new Label( Translations.getInstance().getText( TextKey.Price ) + ": " + (String)item.getParameters().get( "item-price.amount" ) + " g", style );
    profPrice.setColor( ItemHelper.getYellow() );
    Cell cell2;
    cell2 = table.add( profPrice );
    cell2.pad( 4 );
    table.row();    

    // The label shows the raw text, and the next line parses the same key for the comparison.
    Label min = new Label( Translations.getInstance().getText( TextKey.ReqLevel ) + (String)item.getParameters().get( "prof.reqLvl" ), style );
    int reqlvl = Integer.parseInt( (String)item.getParameters().get( "prof.reqLvl" ) );
    // A character exactly at the required level meets it; only a lower value turns the line red.
    if ( characterStat < reqlvl )
    {
      min.setColor( ItemHelper.getRed() );
    }
    Cell cell3;
    cell3 = table.add( min );
    cell3.pad( 4 );
    table.row();
    
    Label req = new Label( Translations.getInstance().getText( TextKey.ReqProfession ) + ":", style );
    Cell cell4;
    cell4 = table.add( req );
    cell4.pad( 4 );
    table.row();
    
    // The profession code is mapped to a display name through ItemHelper.getCraftSkill.
    int profCode = Integer.parseInt( (String)params.get( "prof.code" ) );
    String profName2 = ItemHelper.getCraftSkill( profCode );
    Label profReq = new Label( profName2, style );
    Cell cell5;
    cell5 = table.add( profReq );
    cell5.pad( 4 );
    table.row();
    
    // The table is registered as a drop zone and attached to the button before fillTable receives
    // it.
    animateButton( table, button );
    Actor[] actorList = stageBar.getActors();
    Actor[] actorList2 = listBar.getActors();
    Actor[] actorList3 = bottomBar.getActors();
    Actor[] actorList4 = sideBar.getActors();
    Actor[] actorList5 = leftPanel.getActors();
    Actor[] actorList6 = rightPanel.getActors();
    
    // Subclass hook that receives every finished tooltip table together with its button.
    fillTable( table, button );
  }
  
  /**
   * Tooltip for every item that is neither a pet nor a profession. "magic.level", the three
   * "stats" keys, "required-level.level", "required-class.number" and, for non-weapons,
   * "armor.amount" must be integers. "augment.level" and "item-points.amount" are optional.
   */
  private void fillItemTable( Button button, int propClass, int classType )
  {
    // Rows are added in this order: augment, name, points, damage or armour, the three stat
    // bonuses, price, required level and required class. Optional rows are skipped, so later rows
    // move up.
    InventoryItem item = (InventoryItem)button.getUserObject();
    
    Table table = new Table();
    table.setBackground( skin.getDrawable( "inventoryOff" ) );
    table.padLeft( areaWidth / 64f );
    table.padRight( areaWidth / 64f );
    table.padBottom( areaWidth / 64f );
    table.padTop( areaWidth / 128f );
    
    HashMap params = item.getParameters();
    BitmapFont font = GameFonts.getInstance().mediumFont;
    LabelStyle style = new LabelStyle( font, Color.WHITE );
    
    // The augment row appears above the name only for a level above zero; "3" shows as "[+3]".
    if ( params.containsKey( "augment.level" ) )
    {
      String augLevelCode = (String)params.get( "augment.level" );
      // The key is optional, but if it is present and non-numeric, parseInt throws here.
      int augLevel = Integer.parseInt( augLevelCode );
      if ( augLevel > 0 )
      {
        Label augment = new Label( "[+" + augLevel + "]", style );
        augment.setColor( Color.PURPLE );
        Cell cell0;
        cell0 = table.add( augment );
        cell0.pad( 4 );
        table.row();
      }
    }
    
    // Required. Its only use is to pick the rarity colour of the name.
    String levelCode = (String)params.get( "magic.level" );
    int level = Integer.parseInt( levelCode );
    Color color = ItemHelper.getRarityColor( level );
    
    Label itemName = new Label( item.getDescription(), style );
    itemName.setColor( color );
    Cell cell1;
    cell1 = table.add( itemName );
    cell1.pad( 4 );
    table.row();

    // Optional points row. The value "7" becomes the ItemPts text directly followed by 7.
    if ( params.containsKey( "item-points.amount" ) )
    {
      String incent = (String)params.get( "item-points.amount" );
      int pts = Integer.parseInt( incent );
      Label points = new Label( Translations.getInstance().getText( TextKey.ItemPts ) + pts, style );
      // libGDX takes this int as RGBA8888, so the last byte is alpha and the colour is fully
      // opaque.
      points.setColor( new Color( 0x00CEBFFF ) );
      Cell cell9;
      cell9 = table.add( points );
      cell9.pad( 4 );
      table.row();
    }
      
    
    Cell cell2;
    // Weapons show the damage strings unparsed; other items show armour only when it is above
    // zero. The row is closed in both cases.
    if ( ItemHelper.isWeapon( item.getTypeId() ) )
    {
      String s1 = Translations.getInstance().getText( TextKey.Damage )  + " " + (String)params.get( "damage.min" ) +
                  " - " + (String)params.get( "damage.max" );
      Label damage = new Label( s1, style );
      cell2 = table.add( damage );
      cell2.pad( 4 );
    }
    else
    {
      // Required for non-weapons; a missing or non-numeric value makes parseInt throw.
      String armorCode = (String)params.get( "armor.amount" );
      int armor = Integer.parseInt( armorCode );
      if ( armor > 0 )
      {
        Label armorLabel = new Label( armor + " " + Translations.getInstance().getText( TextKey.Armor ), style );
        cell2 = table.add( armorLabel );
        cell2.pad( 4 );
      }
    }
    table.row();
    
    // All three stats are parsed before any row is added, so a bad value in one of them throws
    // even when the others are valid.
    String vitCode = (String)params.get( "stats.vp" );
    int vitAdd = Integer.parseInt( vitCode );
    String powCode = (String)params.get( "stats.pp" );
    int powAdd = Integer.parseInt( powCode );
    String spdCode = (String)params.get( "stats.sp" );
    int spdAdd = Integer.parseInt( spdCode );
    
    // Only positive bonuses get a line; zero or negative stats are left out.
    if ( vitAdd > 0 )
    {
      Label vitality = new Label( "+" + vitAdd + " " + Translations.getInstance().getText( TextKey.Vitality ), style );
      Cell cell3;
      cell3 = table.add( vitality );
      cell3.pad( 4 );
      table.row();
    }

    if ( powAdd > 0 )
    {
      Label power = new Label( "+" + powAdd + " " + Translations.getInstance().getText( TextKey.Power ), style );
      Cell cell4;
      cell4 = table.add( power );
      cell4.pad( 4 );
      table.row();
    }
    
    if ( spdAdd > 0 )
    {
      Label speed = new Label( "+" + spdAdd + " " + Translations.getInstance().getText( TextKey.Speed ), style );
      Cell cell5;
      cell5 = table.add( speed );
      cell5.pad( 4 );
      table.row();
    }
    
    Label priceLabel = new Label( Translations.getInstance().getText( TextKey.Price ) + ": " + (String)item.getParameters().get( "item-price.amount" ) + " g", style );
    priceLabel.setColor( ItemHelper.getYellow() );
    Cell cell6;
    cell6 = table.add( priceLabel );
    cell6.pad( 4 );
    table.row();
    
    Label labelMin = new Label( Translations.getInstance().getText( TextKey.ReqLevel ) + (String)item.getParameters().get( "required-level.level" ), style );
    // The displayed text and the parsed value both come from "required-level.level".
    int reqLvl = Integer.parseInt( (String)item.getParameters().get( "required-level.level" ) );
    // propClass is the level checked here; below the required level the line turns red.
    if ( propClass < reqLvl )
    {
      labelMin.setColor( ItemHelper.getRed() );
    }
    Cell cell7;
    cell7 = table.add( labelMin );
    cell7.pad( 4 );
    table.row();

    // Required even for items with no class restriction, which store -1 here.
    String minClass = (String)params.get( "required-class.number" );
    int nameClass = Integer.parseInt( minClass );
    // -1 means no class requirement, and the row is left out.
    if ( nameClass != -1 )
    {
      String className = ItemHelper.getClassName( nameClass );
      Label classLabel = new Label( Translations.getInstance().getText( TextKey.ReqClass ) + className, style );
      // The character's classType is mapped through getRequiredClass before it is compared with
      // the item's class number.
      if ( ItemHelper.getRequiredClass( classType ) != nameClass )
      {
        classLabel.setColor( ItemHelper.getRed() );
      }
      Cell cell8;
      cell8 = table.add( classLabel );
      cell8.pad( 4 );
      table.row();
    }
    
    animateButton( table, button );
    Actor[] actorList = stageBar.getActors();
    Actor[] actorList2 = listBar.getActors();
    Actor[] actorList3 = bottomBar.getActors();
    Actor[] actorList4 = sideBar.getActors();
    Actor[] actorList5 = leftPanel.getActors();
    Actor[] actorList6 = rightPanel.getActors();
    
    fillTable( table, button );
  }
  
  /**
   * The dialog joins the stage of the first stageBar actor, so that actor must already be on a
   * stage.
   */
  final void showNameDialog( Actor actor )
  {
    // The removal action is built with this instance and the item, and the popup receives it
    // together with the item's description.
    InventoryItem item = (InventoryItem)actor.getUserObject();
    ItemRemoveAction listener = new ItemRemoveAction( this, item );
    DeletePopup dialog = new DeletePopup( skin, listener, item.getDescription() );
    // The popup is added to the stage first, then layoutPopup sizes it against the full area.
    stageBar.getActors()[ 0 ].getStage().addActor( dialog );
    dialog.layoutPopup( areaWidth, areaHeight );
  }
  
  /**
   * Opens a SellPopup showing the item's name and its ItemHelper.getPrice price. Like
   * showNameDialog, it needs stageBar's first actor to already be on a stage.
   */
  final void showPriceDialog( InventoryItem item )
  {
    String name = item.getDescription();
    String cost = ItemHelper.getPrice( item );
    ItemUpdateAction listener = new ItemUpdateAction( this, item );
    SellPopup dialog = new SellPopup( skin, listener, name, cost );
    stageBar.getActors()[ 0 ].getStage().addActor( dialog );
    dialog.layoutPopup( areaWidth, areaHeight );
  }
  
  /**
   * Opens a BuyPopup. The value goes only into the ItemLevelAction and is not passed to the popup.
   */
  final void showPriceValueDialog( InventoryItem item, Integer value )
  {
    String name = item.getDescription();
    String cost = ItemHelper.getPrice( item );
    ItemLevelAction listener = new ItemLevelAction( this, item, value );
    BuyPopup dialog = new BuyPopup( skin, listener, name, cost );
    stageBar.getActors()[ 0 ].getStage().addActor( dialog );
    dialog.layoutPopup( areaWidth, areaHeight );
  }
  
  /**
   * Builds one item button in the given panel: its tracked listener, its tooltip table and its
   * face drawable, sized to keep the drawable's aspect ratio.
   */
  private void addItemButton( InventoryItem item, ButtonFactory bar, int propClass, int classType, int characterStat, int extra, Object userData )
  {
    // The panel creates the button. userData is whatever setItems passes for that collection: TRUE
    // or FALSE for stageBar, the item's owner for bottomBar, and null for the rest.
    Button button = bar.createButton( item, userData );
    
    // Set before trackButton and the table builders, which all read the item back from the button.
    button.setUserObject( item );
    
    // Tracked before the tooltip is built, so even if a builder throws, the listener is still in
    // the list and the next setItems detaches it.
    trackButton( button );
    
    ButtonStyle style;
    // 20 is a pet, 21 a profession
    if ( item.getTypeId() == 20 )
    {
      fillPetTable( button );
      style = createPetStyle( item.getParameters() );
    }
    else if ( item.getTypeId() == 21 )
    {
      fillProfessionTable( button, characterStat );
      style = createProfStyle( item.getParameters() );
    }
    else
    {
      fillItemTable( button, propClass, classType );
      style = createMagicStyle( item.getTypeId(), item.getParameters() );
    }
    
    // The button's first child must be a Button that carries the face.
    Button buttonFace = (Button)button.getChildren().get( 0 );

    // Aspect ratio of the face drawable. A 40x80 drawable gives 0.5, so a 100-high button gets a
    // 50x100 face. An 80x40 drawable gives 2, so a 100-wide button gets a 100x50 face.
    float x = style.up.getMinWidth() / style.up.getMinHeight();
    float width;
    float height;
    Cell cell;
    if ( style.up.getMinHeight() > style.up.getMinWidth() )
    {
      // Taller than wide: the button's height is kept and the width is scaled down by x.
      height = button.getHeight();
      width = x * height;
      cell = button.getCell( buttonFace ).width( width );
    }
    else
    {
      // Wider than tall or square: the button's width is kept. For a square drawable x is 1, so
      // the height equals the width.
      width = button.getWidth();
      height = width / x;
      cell = button.getCell( buttonFace ).width( width );
    }
    cell.height( height );
    
    // invalidateHierarchy makes the new style and cell size count in the next layout.
    buttonFace.setStyle( style );
    buttonFace.invalidateHierarchy();
  }
  
  /**
   * "prof.code", "prof.tier" and "prof.level" together select the face drawable; all three must
   * parse as integers.
   */
  private ButtonStyle createProfStyle( HashMap params )
  {
    // Uses the same "prof.level" key that the profession tooltip uses for its rarity colour, here
    // as the third name selector.
    int profCode = Integer.parseInt( (String)params.get( "prof.code" ) );
    String profLevelCode = (String)params.get( "prof.tier" );
    int profLevel = Integer.parseInt( profLevelCode );
    String typeCode = (String)params.get( "prof.level" );
    int typeId = Integer.parseInt( typeCode );
    String name = ItemHelper.getProfessionName( profCode, profLevel, typeId );
    
    ButtonStyle style = new ButtonStyle();
    style.up = skin.getDrawable( name );
    return style;
  } 
  
  /**
   * results needs room for offset plus data.length entries, or the copy throws
   * ArrayIndexOutOfBoundsException.
   */
  private static void copyActors( Actor[] data, Actor[] results, int offset )
  {
    // Copies element by element; an empty data array writes nothing.
    for( int i=0; i<data.length; i++ )
    {
      results[ offset + i ] = data[ i ];
    }
  }

  /**
   * Tooltip for type 20 items. Every pet name uses the same rarity colour.
   */
  private void fillPetTable( Button button )
  {
    InventoryItem item = (InventoryItem)button.getUserObject();
    
    HashMap params = item.getParameters();
    
    Table table = new Table();
    table.setBackground( skin.getDrawable( "inventoryOff" ) );
    table.padLeft( areaWidth / 64f );
    table.padRight( areaWidth / 64f );
    table.padBottom( areaWidth / 64f );
    table.padTop( areaWidth / 128f );
    
    BitmapFont font = GameFonts.getInstance().mediumFont;
    LabelStyle style = new LabelStyle( font, Color.WHITE );
    
    Color color = ItemHelper.getRarityColor( 3 );
    
    Label petName = new Label( item.getDescription(), style );
    petName.setColor( color );
    Cell cell1;
    cell1 = table.add( petName );
    // The name and requirement rows use padding 1, tighter than the 4 used everywhere else.
    cell1.pad( 1 );
    table.row();

    String p1;
    
    // Without "pet.code", a fixed text takes the place of the requirement line.
    if ( params.containsKey( "pet.code" ) )
    {
      int petCode = Integer.parseInt( (String)params.get( "pet.code" ) );
      p1 = ItemHelper.getPetRequirement( petCode );
    }
    else p1 = "Awesome Pet";
    
    Label profReq = new Label( p1, style );
    Cell cell5;
    cell5 = table.add( profReq );
    cell5.pad( 1 );
    table.row();

    // "pet.name" is shown as it is, with no check that the key exists.
    Label petType = new Label( (String)params.get( "pet.name" ), style );
    Cell cell6;
    cell6 = table.add( petType );
    cell6.pad( 4 );
    table.row();
    
    // The pet price comes from ItemHelper.getPrice, not from the raw "item-price.amount" string
    // used by the other tooltips.
    String cost = ItemHelper.getPrice( item );

    // The price shows " g" in yellow by default. "through-coin" switches it to LC in orange, and
    // "through-points" to GLADIATOR in the danger colour. Both checks compare the same value, so
    // at most one applies.
    String currency = " g";
    Color unit = ItemHelper.getYellow(); 
    if ( params.containsKey( "offer.type" ) )
    {
      if ( ((String)params.get( "offer.type" )).equals( "through-coin" ) )
      {
        currency = "LC";
        unit = ItemHelper.getOrange(); 
      }
    }
    if ( params.containsKey( "offer.type" ) )
    {
      String offerType = (String)params.get( "offer.type" );
      if( offerType.equals( "through-points" ) )
      {
        currency = "GLADIATOR";
        unit = ItemHelper.getDangerColor(); 
      }
    }
    
    // A space is placed before the currency, so a cost of 120 with the default currency ends in
    // "120  g", and with through-coin it ends in "120 LC".
    Label priceLabel = new Label( Translations.getInstance().getText( TextKey.Price ) + ": " + cost + " " + currency, style );
    priceLabel.setColor( unit );
    Cell cell7;
    cell7 = table.add( priceLabel );
    cell7.pad( 4 );
    table.row();
    
    animateButton( table, button );
    Actor[] actorList = stageBar.getActors();
    Actor[] actorList2 = listBar.getActors();
    Actor[] actorList3 = bottomBar.getActors();
    Actor[] actorList4 = sideBar.getActors();
    Actor[] actorList5 = leftPanel.getActors();
    Actor[] actorList6 = rightPanel.getActors();
    
    fillTable( table, button );
  }
  
  /**
   * onRefresh runs before stageBar is shown; the callers then show the one panel they belong to.
   */
  final void refreshContent()
  {
    // The subclass hook runs first, so its changes are in place before stageBar is shown.
    onRefresh();
    
    stageBar.show();
  }

  /**
   * Hides stageBar and leftPanel without sending anything; handleLeftTap calls it only after
   * sending cancelMixer.
   */
  private void refreshLeftPanel()
  {
    stageBar.hide();
    leftPanel.hide();
  }

  /**
   * Hides rightPanel and stageBar; handleRightTap calls it only after sending cancelEnchant.
   */
  private void refreshRightPanel()
  {
    rightPanel.hide();
    stageBar.hide();
  }

  /**
   * Hides bottomBar and stageBar without a message. onAction sends sendRunFinish before calling
   * it, while createActors calls it directly.
   */
  private void refreshBottomBar()
  {
    bottomBar.hide();
    stageBar.hide();
  }
  
  @Override
  public final ClickListener getClickListener()
  {
    return itemClickListener;
  }

  /**
   * Shows stageBar through refreshContent, then listBar beside it.
   */
  @Override
  public final void setFilter( int i )
  {
    filterMode = i;
    
    refreshContent();
    listBar.show();
  }

  @Override
  public final void updateGold( long amt )
  {
    // Only stageBar receives this amount; setPoints and setCoins go to bottomBar instead.
    stageBar.setGold( amt );
  }

  /**
   * Called as the last step of each tooltip builder, after the table has been registered as a drop
   * zone and attached to the button; the parameter named size receives the button itself.
   */
  protected abstract void fillTable( Table table, Button size );
  
  /**
   * Slots are reset, old button listeners detached and the subclass cleared before any new button
   * is added. The collections go to stageBar (the first two, flagged TRUE and FALSE), listBar,
   * bottomBar (the fourth and fifth, with each item's owner), sideBar, leftPanel and rightPanel,
   * in that order.
   */
  @Override
  public final void setItems( Collection items, Collection items2, Collection items3, 
          Collection items4, Collection items5, Collection items6, 
          Collection items7, Collection items8, 
          int propClass, int classType, int characterStat, int extra )
  {
    // Each panel resets its own slots through its own method before new buttons are added.
    bottomBar.initSlots();
    listBar.refreshSlots();
    
    stageBar.resetButtons();
    sideBar.refreshSlots();
    
    leftPanel.initSlots();
    rightPanel.refreshSlotStyles();
    
    // Detaches the listeners of the previous buttons; addItemButton refills the list afterwards.
    Iterator itr = trackedButtons.iterator();
    while( itr.hasNext() )
    {
      ActorClickListener listciner = (ActorClickListener)itr.next();
      listciner.actor.removeListener( listciner );
    }
    
    trackedButtons.clear();
    // Subclass hook that runs before any new tooltip reaches fillTable.
    clearItems();

    // Points are summed over the first collection only: items with "5" and "12" give 17. Items
    // without the key add nothing.
    int now = 0;
    Iterator itr2 = items.iterator();
    while( itr2.hasNext() )
    {
      InventoryItem item =  (InventoryItem)itr2.next();
      HashMap map;
      map = item.getParameters();
      if ( map.containsKey( "item-points.amount" ) )
      {
        Object obj2 = map.get( "item-points.amount" );
        // A non-numeric value throws here, before any button has been built.
        now += Integer.parseInt( (String)obj2 );
      }
    }
    
    // A second pass over the same collection builds its buttons; the points total is already
    // complete at this point.
    itr2 = items.iterator();
    while( itr2.hasNext() )
    {
      InventoryItem item =  (InventoryItem)itr2.next();
      addItemButton( item, stageBar, propClass, classType, characterStat, extra, Boolean.TRUE );
    }
    
    Iterator itr3 = items2.iterator();
    while( itr3.hasNext() )
    {
      InventoryItem item =  (InventoryItem)itr3.next();
      addItemButton( item, stageBar, propClass, classType, characterStat, extra, Boolean.FALSE );
    }
    
    Iterator itr4 = items3.iterator();
    while( itr4.hasNext() )
    {
      InventoryItem item =  (InventoryItem)itr4.next();
      addItemButton( item, listBar, propClass, classType, characterStat, extra, null );
    }
    
    Iterator itr5 = items4.iterator();
    while( itr5.hasNext() )
    {
      InventoryItem item =  (InventoryItem)itr5.next();
      addItemButton( item, bottomBar, propClass, classType, characterStat, extra, item.getOwner() );
    }
    
    Iterator itr6 = items5.iterator();
    while( itr6.hasNext() )
    {
      InventoryItem item =  (InventoryItem)itr6.next();
      addItemButton( item, bottomBar, propClass, classType, characterStat, extra, item.getOwner() );
    }
    
    Iterator itr7 = items6.iterator();
    while( itr7.hasNext() )
    {
      InventoryItem item =  (InventoryItem)itr7.next();
      addItemButton( item, sideBar, propClass, classType, characterStat, extra, null );
    }
    
    itr7 = items7.iterator();
    while( itr7.hasNext() )
    {
      InventoryItem item =  (InventoryItem)itr7.next();
      addItemButton( item, leftPanel, propClass, classType, characterStat, extra, null );
    }
    
    itr7 = items8.iterator();
    while( itr7.hasNext() )
    {
      InventoryItem item =  (InventoryItem)itr7.next();
      addItemButton( item, rightPanel, propClass, classType, characterStat, extra, null );
    }
    
    // The total from the first loop; with no items in that collection it is 0.
    stageBar.setPoints( (long)now );
    
    // propClass is also passed on as the stat value shown by stageBar.
    setIndex( propClass );
  }
  
  /**
   * Must run before setItems, the dialogs and any update, because it builds every panel, the
   * tracked-button list and the drag-and-drop controller.
   */
  @Override
  public final Actor[] createActors( float width, float height, InputHandler handler )
  {
    // Stored first, because the tooltip builders and popups read these values.
    this.areaWidth = width;
    this.areaHeight = height;
    
    // Both objects are built on the same input handler.
    soundPlayer = new ItemActionSender( handler );
    tooltip = new StepTracker( handler );
    pressListener = new MoveLeftClickListener( this );
    releaseListener = new MoveRightClickListener( this );
    
    // The crafting and enchant actions are created before the panels, which take them in their
    // constructors.
    MixActionRunnable action = new MixActionRunnable( this, handler );
    EnchantAction action2 = new EnchantAction( this, handler );
    
    cancelStyle = new ButtonStyle();
    cancelStyle.up = skin.getDrawable( "CancelButtonUp" );
    cancelStyle.over = skin.getDrawable( "CancelButtonOver" );
    cancelStyle.down = skin.getDrawable( "CancelButtonDown" );
    
    // Each panel is created and then initialized with the skin, the area size and its click
    // listener from the constructor. sideBar uses build and also receives the two move listeners.
    stageBar = new InventoryPanel();
    stageBar.initialize( skin, width, height, itemClickListener );
    listBar = new ShopWindow();
    listBar.initialize( skin, width, height, profClickListener );
    sideBar = new BankWindow();
    sideBar.build( skin, width, height, tierClickListener, releaseListener, pressListener );
    leftPanel = new CraftingWindow( action );
    leftPanel.initialize( skin, width, height, petClickListener );
    rightPanel = new EnchantWindow( action2 );
    rightPanel.initialize( skin, width, height, consumableClickListener );
    
    // Must exist before setItems iterates it and before trackButton adds to it.
    trackedButtons = new ArrayList();
    
    ScreenRefreshAction action3 = new ScreenRefreshAction( this );
    ScreenStartAction action4 = new ScreenStartAction( this );    
    IndexSelectionListener action5 = new IndexSelectionListener( this );
    
    // bottomBar's constructor takes three callbacks bound to this instance.
    bottomBar = new TradeWindow( action3, action4, action5 );
    
    bottomBar.initialize( skin, width, height, augmentClickListener );
    
    // Subclass hook, run once all six panels exist and before updateAll closes them for the first
    // time.
    createSubPanels();
    
    // Starts with panels closed: updateAll closes whatever is open, then refreshBottomBar hides
    // the trade panel and stageBar.
    updateAll();
    refreshBottomBar(); 
    
    // All nine listeners are bound to this instance. listener9 is built around listener8, which
    // reaches the controller only through listener9.
    ActorFlagListener listener = new ActorFlagListener( this );
    ItemSelectListener listener1 = new ItemSelectListener( this );
    ItemPairActionListener listener2 = new ItemPairActionListener( this );
    ItemPairMoveListener listener3 = new ItemPairMoveListener( this );
    ItemReadyListener listener4 = new ItemReadyListener( this );
    ItemPairReplaceListener listener5 = new ItemPairReplaceListener( this );
    ItemPairAddListener listener6 = new ItemPairAddListener( this );
    ItemPairRemoveListener listener7 = new ItemPairRemoveListener( this );
    ItemLevelListener listener8 = new ItemLevelListener( this );
    ItemPairForwardListener listener9 = new ItemPairForwardListener( this, listener8 );
    
    // Takes all six panels, so it is built only after they are initialized.
    animator = new DragDropController(
        stageBar, listBar, sideBar, bottomBar, leftPanel, rightPanel, 
        listener, listener4, listener5, listener6, listener7, listener9, listener2 );
    
    Actor[] actorList = stageBar.getActors();
    Actor[] actorList2 = listBar.getActors();
    Actor[] actorList3 = bottomBar.getActors();
    Actor[] actorList4 = sideBar.getActors();
    Actor[] actorList5 = leftPanel.getActors();
    Actor[] actorList6 = rightPanel.getActors();
    Actor[] actorList7 = stageBar.getStatsActors();
    
    // Fixed layout of 23 slots: stageBar from 0, listBar from 2, bottomBar from 4, sideBar from 6,
    // leftPanel from 16, rightPanel from 18, and the first stats actor at 22. Each panel must
    // return no more actors than the gap before the next offset. Slots a panel leaves unfilled
    // stay null.
    Actor[] returnList = new Actor[23];
    
    copyActors( actorList, returnList, 0 );
    copyActors( actorList2, returnList, 2 );
    copyActors( actorList3, returnList, 4 );
    copyActors( actorList4, returnList, 6 );
    copyActors( actorList5, returnList, 16 );
    copyActors( actorList6, returnList, 18 );

    // Only the first stats actor is returned, so getStatsActors must return at least one.
    returnList[ 22 ] = actorList7[ 0 ];
    return returnList;
  }
  @Override
  public final void update()
  {
    // Has exactly the same effect as calling updateAll.
    updateAll();
  }

  @Override
  public final void setTierFilter( int i )
  {
    tierMode = i;
    
    refreshContent();
    sideBar.show();
  }

  @Override
  public final void setPoints( long amt )
  {
    // Goes to bottomBar.setMyGold, while setCoins goes to setHisGold, so each gold value in
    // bottomBar is set separately.
    bottomBar.setMyGold( amt );
  }

  @Override
  public final void onClose()
  {
    // refreshContent shows stageBar, then bottomBar is shown next to it.
    refreshContent();
    
    bottomBar.show();
  }

  @Override
  public final void setMode( int i )
  {
    modeValue = i;
    
    refreshContent();
    leftPanel.show();
  }

  @Override
  public final void setCoins( long amt )
  {
    bottomBar.setHisGold( amt );
  }

  /**
   * Does nothing unless the trade panel is showing. The finish message is sent before the panel is
   * hidden.
   */
  @Override
  public final void onAction()
  {
    if( !bottomBar.isShowing() ) return;
    soundPlayer.sendRunFinish();
    refreshBottomBar();
  }

  @Override
  public final void setRank( int i )
  {
    rankValue = i;
    
    refreshContent();
    rightPanel.show();
  }

  @Override
  public final void markTradeOffered()
  {
    bottomBar.markOffered();
  }

  @Override
  public final void setPageSize( int pagesize )
  {
    // The page size is passed on as stageBar's class type.
    stageBar.setClassType( pagesize );
  }

  @Override
  public final void markTradeReady()
  {
    bottomBar.markReady();
  }

  @Override
  public final void setIndex( int index )
  {
    // Also called at the end of setItems, with propClass.
    stageBar.setStatValue( index );
  }

  /**
   * Hides stageBar and listBar, then closes each other open panel through its own handler so the
   * matching cancel or finish message is sent. onUpdate runs last, after the item points window
   * is hidden.
   */
  @Override
  public final void updateAll()
  {
    // These two are hidden without sending any message.
    stageBar.hide();
    listBar.hide();
    
    // Each check uses that panel's own visibility method. The handlers below hide stageBar again,
    // although it is already hidden by this point.
    if( sideBar.isWindowVisible() )
    {
      refreshSideBar();
    }
    
    // handleLeftTap leaves an active leftPanel open, so that panel can still be showing after
    // updateAll returns; the same holds for a locked rightPanel.
    if( leftPanel.isShowing() )
    {
      handleLeftTap();
    }
    
    if( rightPanel.isShown() )
    {
      handleRightTap();
    }
    
    if( bottomBar.isShowing() )
    {
      // onAction repeats the isShowing check itself before sending sendRunFinish.
      onAction();
    }
    
    stageBar.hideStats();
    onUpdate();
  }

  @Override
  public final void scrollLeft( int tabs )
  {
    // showLock runs only when the tracker's index is at least tabs: an index of 3 with tabs 3
    // shows it, but with tabs 4 it does not.
    if( tooltip.getIndex() >= tabs ) sideBar.showLock();
  }

  @Override
  public final void scrollRight()
  {
    // Only marks the tracker; no panel changes here.
    tooltip.markDirty();
  }

  @Override
  public final void scrollTop()
  {
    // Deactivates leftPanel, after which handleLeftTap is allowed to close it.
    leftPanel.deactivate();
  }

  @Override
  public final void scrollBottom()
  {
    // Unlocks rightPanel, after which handleRightTap is allowed to close it.
    rightPanel.unlock();
  }

  /**
   * Called once from createActors, after all six panels exist.
   */
  protected abstract void createSubPanels();

  /**
   * Last step of updateAll, after the stats display is hidden.
   */
  protected abstract void onUpdate();

  /**
   * Called by setItems after the old listeners are detached and before the new buttons are added.
   */
  protected abstract void clearItems();

  /**
   * First step of refreshContent, run before stageBar is shown.
   */
  protected abstract void onRefresh();

  /**
   * Tooltip state is reset before the bank panel and stageBar are hidden.
   */
  public final void refreshSideBar()
  {
    tooltip.resetAll();
    
    sideBar.hide();
    stageBar.hide();    
  }

  /**
   * An active crafting panel stays open; only an inactive one sends cancelMixer and closes.
   */
  public final void handleLeftTap()
  {
    if ( leftPanel.isShowing() && !leftPanel.isActive() )
    {
      // The cancel message is sent before the panels are hidden.
      soundPlayer.cancelMixer();
      refreshLeftPanel();
    }
  }

  /**
   * A locked enchant panel stays open; only an unlocked one sends cancelEnchant and closes.
   */
  public final void handleRightTap()
  {
    if ( rightPanel.isShown() && !rightPanel.isLocked() )
    {
      // Sent while rightPanel is still visible; the hide happens right after.
      soundPlayer.cancelEnchant();
      refreshRightPanel();
    }
  }
}
