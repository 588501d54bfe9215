-- Tables and sample rows of the stand-in shop server (H2, run once at start by shopserver.ShopServer).
-- Dates are Solar Hijri yyyymmdd and times HHmm, as the app writes them. Flags are the text 'True'/'False'.
-- Group codes: product FldC_Kala starts with FldC_M_GroohKala + FldC_S_GroohKala (WTypeApk 1), and its
-- FldC_S_GroohKala equals the sub-group's FldId and FldC_S_GroohKala (WTypeApk 2 and 3).

CREATE TABLE TblMain (FldC_Shobe VARCHAR PRIMARY KEY, FldN_Shobe VARCHAR, FldLink VARCHAR, FldN_Forooshgah VARCHAR,
  FldTell VARCHAR, FldAddress VARCHAR, FldTozihat VARCHAR, FldConnection VARCHAR);
INSERT INTO TblMain VALUES
 ('1', 'شعبه مرکزی', '', 'فروشگاه نمونه', '02100000001', 'تهران، خیابان نمونه، پلاک ۱', 'شنبه تا پنجشنبه ۸ تا ۲۲', 'True'),
 ('2', 'شعبه غرب', '', 'فروشگاه نمونه', '02100000002', 'تهران، بلوار نمونه، پلاک ۲', 'همه روزه ۹ تا ۲۱', 'True');

CREATE TABLE TblSetting (fldP_ForooshBishAzMojoodi VARCHAR, fldS_Foroosh VARCHAR, fldV_Pool VARCHAR, fldLinkAmoozesh VARCHAR,
  fldDoVahedi VARCHAR, fldErsal_Tozih1 VARCHAR, fldErsal_Mablagh1 VARCHAR, fldErsal_Tozih2 VARCHAR, fldErsal_Mablagh2 VARCHAR,
  fldPay VARCHAR, fldKharidBiashAz VARCHAR, fldDarsadTakhfifRiali VARCHAR, fldEtelaResani VARCHAR, fldImageSliderLink VARCHAR,
  fldGridKala VARCHAR, fldGridGroohKala VARCHAR, WTypeApk INT, fldLink VARCHAR);
INSERT INTO TblSetting VALUES ('0', '1', 'تومان', '', '1', 'ارسال با پیک', '20000', 'تحویل حضوری', '0', '0', '50000', '5',
  'به فروشگاه نمونه خوش آمدید', 'None', '1', '1', 1, '09120000000');

CREATE TABLE TblMainGroohKala (ID INT PRIMARY KEY, GroupID VARCHAR, Show VARCHAR, GroupName VARCHAR, Link VARCHAR, FldRate INT);
INSERT INTO TblMainGroohKala VALUES
 (1, '1', 'True', 'لبنیات', '', 1),
 (2, '2', 'True', 'نوشیدنی', '', 2),
 (3, '3', 'True', 'تنقلات', '', 3);

CREATE TABLE TblGroohKala (FldId INT PRIMARY KEY, FldC_M_GroohKala VARCHAR, FldC_S_GroohKala VARCHAR, FldN_S_GroohKala VARCHAR,
  FldLink VARCHAR, FldShow VARCHAR, FldRate INT);
INSERT INTO TblGroohKala VALUES
 (101, '1', '101', 'شیر', '', 'True', 1),
 (102, '1', '102', 'پنیر', '', 'True', 2),
 (201, '2', '201', 'آبمیوه', '', 'True', 1),
 (301, '3', '301', 'چیپس و پفک', '', 'True', 1);

CREATE TABLE TblKala (FldC_Kala VARCHAR PRIMARY KEY, FldN_Kala VARCHAR, FldACode_C VARCHAR, FldN_Vahed VARCHAR, FldN_Vahed_Kol VARCHAR,
  FldMande INT, FldTedadKarton INT, FldFee BIGINT, FldFeeBadAzTakhfif BIGINT, FldTipFee3 BIGINT, FldTipFee4 BIGINT, FldTipFee5 BIGINT,
  FldTipFee6 BIGINT, FldTipFee7 BIGINT, FldTipFee8 BIGINT, FldTipFee9 BIGINT, FldTipFee10 BIGINT, FldTozihat VARCHAR, FldLink VARCHAR,
  FldMin VARCHAR, FldMax VARCHAR, Eshan1 VARCHAR, Eshan2 VARCHAR, Eshan3 VARCHAR, Eshan4 VARCHAR, Eshan5 VARCHAR, FldEsh_C_Kala VARCHAR,
  FldEsh_N_Kala VARCHAR, FldFeeCall VARCHAR, FldShow VARCHAR, FldDate VARCHAR, FldPorForoosh VARCHAR, FldC_S_GroohKala VARCHAR);
INSERT INTO TblKala VALUES
 ('1101001', 'شیر کم چرب یک لیتری', 'A1001', 'عدد', 'کارتن', 50, 12, 45000, 42000, 44000, 43500, 43000, 42500, 42000, 41500, 41000, 40500,
  'شیر پاستوریزه کم چرب ۱.۵ درصد', '', '1', '0', '12,1', '0,0', '0,0', '0,0', '0,0', '0', '', '0', 'True', '14030510', '25', '101'),
 ('1101002', 'شیر پرچرب یک لیتری', 'A1002', 'عدد', 'کارتن', 0, 12, 48000, 0, 47000, 46500, 46000, 45500, 45000, 44500, 44000, 43500,
  'شیر پاستوریزه پرچرب', '', '1', '0', '0,0', '0,0', '0,0', '0,0', '0,0', '0', '', '0', 'True', '14030502', '8', '101'),
 ('1101003', 'ماست کم چرب', 'A1003', 'عدد', 'کارتن', 10, 4, 30000, 0, 29000, 28800, 28600, 28400, 28200, 28000, 27800, 27600,
  'ماست پاستوریزه کم چرب', '', '1', '6', '0,0', '0,0', '0,0', '0,0', '0,0', '0', '', '0', 'True', '14030509', '3', '101'),
 ('1101004', 'خامه صبحانه', 'A1004', 'عدد', 'کارتن', 20, 0, 60000, 0, 59000, 58800, 58600, 58400, 58200, 58000, 57800, 57600,
  '', '', '1', '0', '0,0', '0,0', '0,0', '0,0', '0,0', '0', '', '1', 'True', '14030507', '2', '101'),
 ('1102001', 'پنیر سفید ۴۰۰ گرمی', 'A2001', 'عدد', 'کارتن', 30, 10, 95000, 0, 93000, 92000, 91000, 90000, 89000, 88000, 87000, 86000,
  'پنیر سفید ایرانی', '', '1', '5', '0,0', '0,0', '0,0', '0,0', '0,0', '0', '', '0', 'True', '14030508', '15', '102'),
 ('2201001', 'آب پرتقال یک لیتری', 'B1001', 'عدد', 'کارتن', 40, 6, 85000, 79000, 84000, 83000, 82000, 81000, 80000, 79000, 78000, 77000,
  'آب پرتقال طبیعی بدون شکر', '', '1', '0', '6,1', '12,3', '0,0', '0,0', '0,0', '2201002', 'آب سیب یک لیتری', '0', 'True', '14030512', '30', '201'),
 ('2201002', 'آب سیب یک لیتری', 'B1002', 'عدد', 'کارتن', 25, 6, 80000, 0, 79000, 78000, 77000, 76000, 75000, 74000, 73000, 72000,
  'آب سیب طبیعی', '', '1', '0', '0,0', '0,0', '0,0', '0,0', '0,0', '0', '', '0', 'True', '14030506', '12', '201'),
 ('3301001', 'چیپس نمکی بزرگ', 'C1001', 'عدد', 'کارتن', 100, 24, 25000, 0, 24500, 24000, 23500, 23000, 22500, 22000, 21500, 21000,
  'چیپس سیب زمینی با طعم نمک', '', '1', '0', '0,0', '0,0', '0,0', '0,0', '0,0', '0', '', '0', 'True', '14030511', '40', '301'),
 ('3301002', 'پفک نمکی', 'C1002', 'عدد', 'کارتن', 80, 24, 20000, 18000, 19500, 19000, 18500, 18000, 17500, 17000, 16500, 16000,
  'پفک ذرت', '', '1', '0', '0,0', '0,0', '0,0', '0,0', '0,0', '0', '', '0', 'True', '14030504', '35', '301'),
 ('3301003', 'چیپس فلفلی (ناموجود در فروشگاه)', 'C1003', 'عدد', 'کارتن', 10, 24, 26000, 0, 25500, 25000, 24500, 24000, 23500, 23000, 22500, 22000,
  'کالای پنهان', '', '1', '0', '0,0', '0,0', '0,0', '0,0', '0,0', '0', '', '0', 'False', '14030501', '1', '301');

CREATE TABLE TblNotif (FldId INT PRIMARY KEY, FldTitle VARCHAR, FldBody VARCHAR, FldDate VARCHAR, FldTime VARCHAR, FldShow VARCHAR);
INSERT INTO TblNotif VALUES
 (1, 'تخفیف ویژه آبمیوه', 'تا پایان هفته آب پرتقال با تخفیف عرضه می شود', '14030512', '1000', 'True'),
 (2, 'ساعات کاری', 'فروشگاه همه روزه از ساعت ۸ تا ۲۲ باز است', '14030501', '0900', 'True'),
 (3, 'پیش نویس', 'این اطلاعیه نمایش داده نمی شود', '14030513', '1200', 'False');

CREATE TABLE TblMoshakhasat (FldMob VARCHAR PRIMARY KEY, FldName VARCHAR, FldAddress VARCHAR, FldV_Hesab BIGINT, FldFeeTip VARCHAR,
  FldTakhfifVizhe VARCHAR, FldShowMande VARCHAR, FldToken VARCHAR);
INSERT INTO TblMoshakhasat VALUES ('09120000001', 'مشتری نمونه', 'تهران، کوچه نمونه، پلاک ۳', 150000, '0', '0', '1', '');

CREATE TABLE TblTicket (FldCode VARCHAR, FldOnvan VARCHAR, FldOlaviat VARCHAR, FldTozihat VARCHAR, FldDate VARCHAR, FldTime VARCHAR,
  FldVaziat VARCHAR, FldAnswer VARCHAR, FldMobile VARCHAR, FldC_Shobe VARCHAR);
INSERT INTO TblTicket VALUES
 ('1', 'تاخیر در ارسال', 'متوسط', 'سفارش من دیر رسید', '14030505', '1130', 'پاسخ داده شده', 'پوزش می خواهیم، پیگیری شد', '09120000001', '1'),
 ('2', 'پرسش درباره کالا', 'کم', 'آیا پنیر کم نمک هم دارید؟', '14030509', '1645', 'جدید', '', '09120000001', '1');

CREATE TABLE TblFaktor (FldId INT AUTO_INCREMENT PRIMARY KEY, FldShomareFaktor INT, FldDate VARCHAR, FldTime VARCHAR, FldMobile VARCHAR,
  FldC_Shobe VARCHAR, FldC_Kala VARCHAR, FldN_Kala VARCHAR, FldFee BIGINT, FldFeeBadAzTakhfif BIGINT, FldN_Vahed VARCHAR,
  FldN_Vahed_Kol VARCHAR, FldTedad INT, FldTedadKol INT, FldTedadKarton INT, FldTotalFaktor BIGINT, FldVaziat VARCHAR,
  WTozihatErsal VARCHAR, FldTozihat VARCHAR, FldAddress VARCHAR, FldLat VARCHAR, FldLon VARCHAR, FldPayId VARCHAR,
  FldTakhfifKala VARCHAR, FldTakhfifRiali VARCHAR, FldTakhfifVizhe VARCHAR);
INSERT INTO TblFaktor (FldShomareFaktor, FldDate, FldTime, FldMobile, FldC_Shobe, FldC_Kala, FldN_Kala, FldFee, FldFeeBadAzTakhfif,
  FldN_Vahed, FldN_Vahed_Kol, FldTedad, FldTedadKol, FldTedadKarton, FldTotalFaktor, FldVaziat, WTozihatErsal, FldTozihat, FldAddress,
  FldLat, FldLon, FldPayId, FldTakhfifKala, FldTakhfifRiali, FldTakhfifVizhe) VALUES
 (1001, '14030507', '1815', '09120000001', '1', '1101001', 'شیر کم چرب یک لیتری', 45000, 42000, 'عدد', 'کارتن', 2, 0, 12, 179000,
  'ارسال شده', 'ارسال با پیک', '', 'تهران، کوچه نمونه، پلاک ۳', 'None', 'None', '0', '6000', '0', '0'),
 (1001, '14030507', '1815', '09120000001', '1', '3301001', 'چیپس نمکی بزرگ', 25000, 0, 'عدد', 'کارتن', 3, 0, 24, 179000,
  'ارسال شده', 'ارسال با پیک', '', 'تهران، کوچه نمونه، پلاک ۳', 'None', 'None', '0', '6000', '0', '0'),
 (1000, '14030420', '0930', '09120000001', '1', '2201002', 'آب سیب یک لیتری', 80000, 0, 'عدد', 'کارتن', 1, 1, 6, 560000,
  'تحویل شده', 'تحویل حضوری', '', 'تهران، کوچه نمونه، پلاک ۳', 'None', 'None', '0', '0', '0', '0');
