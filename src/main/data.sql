-- How the game database src/main/assets/data.db was made: sqlite3 data.db < data.sql
-- extra.word holds a word encrypted with main._password as AriaEncryption's DecryptString reads it: Base64 of a
-- random 16-byte IV followed by the word's UTF-8 under AES/CBC/PKCS5Padding, keyed by SHA-256 of the password.
CREATE TABLE list (id INTEGER PRIMARY KEY, fasl INTEGER, level INTEGER, letters TEXT, word TEXT);
CREATE TABLE extra (id INTEGER PRIMARY KEY, word TEXT);
INSERT INTO list (fasl, level, letters, word) VALUES (1, 1, 'ابر', 'ابر');
INSERT INTO list (fasl, level, letters, word) VALUES (1, 1, 'ابر', 'بار');
INSERT INTO list (fasl, level, letters, word) VALUES (1, 2, 'درس', 'درس');
INSERT INTO list (fasl, level, letters, word) VALUES (1, 2, 'درس', 'سرد');
INSERT INTO list (fasl, level, letters, word) VALUES (1, 3, 'کتاب', 'کتاب');
INSERT INTO list (fasl, level, letters, word) VALUES (1, 3, 'کتاب', 'تاب');
INSERT INTO list (fasl, level, letters, word) VALUES (2, 4, 'ماه', 'ماه');
INSERT INTO list (fasl, level, letters, word) VALUES (2, 4, 'ماه', 'مه');
INSERT INTO list (fasl, level, letters, word) VALUES (2, 5, 'نان', 'نان');
INSERT INTO list (fasl, level, letters, word) VALUES (2, 5, 'نان', 'نا');
INSERT INTO list (fasl, level, letters, word) VALUES (2, 6, 'گرم', 'گرم');
INSERT INTO list (fasl, level, letters, word) VALUES (2, 6, 'گرم', 'مرگ');
INSERT INTO list (fasl, level, letters, word) VALUES (3, 7, 'باران', 'باران');
INSERT INTO list (fasl, level, letters, word) VALUES (3, 7, 'باران', 'نار');
INSERT INTO list (fasl, level, letters, word) VALUES (3, 8, 'دریا', 'دریا');
INSERT INTO list (fasl, level, letters, word) VALUES (3, 8, 'دریا', 'یار');
INSERT INTO list (fasl, level, letters, word) VALUES (3, 9, 'سیب', 'سیب');
INSERT INTO list (fasl, level, letters, word) VALUES (3, 9, 'سیب', 'بی');
INSERT INTO list (fasl, level, letters, word) VALUES (4, 10, 'کوه', 'کوه');
INSERT INTO list (fasl, level, letters, word) VALUES (4, 10, 'کوه', 'کو');
INSERT INTO list (fasl, level, letters, word) VALUES (4, 11, 'شهر', 'شهر');
INSERT INTO list (fasl, level, letters, word) VALUES (4, 11, 'شهر', 'شیر');
INSERT INTO list (fasl, level, letters, word) VALUES (4, 12, 'ستاره', 'ستاره');
INSERT INTO list (fasl, level, letters, word) VALUES (4, 12, 'ستاره', 'تار');
INSERT INTO extra (word) VALUES ('nCOG8Y2htB0vjkppX0PWNllDRjioU77agZlrD4u1wMM=');
INSERT INTO extra (word) VALUES ('K7yE39aNMhcXmncFdZc2MfJw7CDL/+5QNHcg7FzBkfA=');
INSERT INTO extra (word) VALUES ('kivD18jdA+T5vUni92R7jAAj1qjwNuRICBXkMaXD2A4=');
INSERT INTO extra (word) VALUES ('t+J4thzMQMo5M1wpQJeL/gu0dJMMHXiILTI6TyRJ2Xw=');
INSERT INTO extra (word) VALUES ('TT8Ei2X8NS/ouyuNa2v/hxfewB0kvjnwnddkpiDglhI=');
